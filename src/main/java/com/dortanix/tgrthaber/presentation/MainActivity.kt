/*
 * Shows a splash screen: a white full-screen box with the logo centred at half the screen's width
 * and height. At the same time, a DelayedHomeRedirect for this activity is started once from a
 * coroutine tied to the composition. onCreate keeps the screen on and hands the activity to
 * MainActivityThemeContent. The companion function is how that content can call the private
 * SplashScreen composable.
 */
package com.dortanix.tgrthaber.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.startup.DelayedHomeRedirect
import app.startup.ListSemantics
import app.startup.MainActivityThemeContent
import com.dortanix.tgrthaber.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : ListSemantics()  {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        setContent { MainActivityThemeContent(this)() }

    }

    companion object {
        @Composable
        fun callSplashScreen(activity: MainActivity) = activity.SplashScreen()
    }

    @SuppressLint("RememberReturnType")
    @Preview(showBackground = true)
    @Composable
    private fun SplashScreen(){
        val configuration = LocalConfiguration.current
        val context = LocalContext.current

        // This is recomputed only when the configuration changes, such as on rotation; a
        // 360dp-wide screen gives a 180dp logo width below.
        val screenWidth = remember(configuration) {
            configuration.screenWidthDp.dp
        }

        val screenHeight = remember(configuration) {
            configuration.screenHeightDp.dp
        }

        // The constant key runs the block once when SplashScreen enters composition and cancels it
        // if SplashScreen leaves before the block finishes.
        LaunchedEffect(true) {
            DelayedHomeRedirect(this@MainActivity)()
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            // contentDescription is null, so accessibility services treat the logo as decorative.
            Image(
                painter = painterResource(id = R.drawable.splash_logo),
                contentDescription = null,
                modifier = Modifier
                    .width(screenWidth * 0.5f)
                    .height(screenHeight * 0.5f)
            )
        }

    }
}
