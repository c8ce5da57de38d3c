/*
 * Shows a full-screen white loading view with the logo centered inside a blue circular progress
 * indicator, which an infinite animation also spins. The angle comes from
 * rememberInfiniteTransition and is read through a delegate, so each frame redraws the indicator
 * at the new angle. The preview only renders LoadingScreen.
 */
package app.common.ui

import android.annotation.SuppressLint
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dortanix.tgrthaber.R

@Preview(showBackground = true)
@Composable
fun LoadingScreenPreview() {
    LoadingScreen()

}

@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun LoadingScreen() {
    // The transition lives only while this composable stays in composition. It starts again from
    // zero if the screen leaves and returns.
    val transition = rememberInfiniteTransition(label = "")
    // Linear easing over 1000 ms from 0 to 360 with Restart gives one steady turn per second. For
    // example, at 500 ms the angle is 180. The jump from 360 back to 0 is invisible because both
    // are the same orientation.
    val rotation by transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ), label = ""
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The 110 dp box leaves 5 dp around the 100 dp indicator and centers both children on one
        // point. The logo is 50 dp with 8 dp padding, so its drawing area is 34 dp.
        Box(
            modifier = Modifier
                .size(110.dp) // Outer ring size
                .background(Color.Transparent), // Transparent center
            contentAlignment = Alignment.Center
        ) {
            // Logo icon inside the ring
            Image(
                painter = painterResource(id = R.drawable.ic_bical_logo),
                contentDescription = "Logo",
                modifier = Modifier
                    .size(50.dp) // Adjust logo size
                    .padding(8.dp)
            )

            // Drawn after the Image, so it sits on top. With no progress value it is indeterminate
            // and already animates its arc; rotate adds the extra spin from the transition.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(100.dp) // Adjust size of the arc area
                    .rotate(rotation), // Animate the rotation
                color = colorResource(id = R.color.app_color_blue),
                strokeWidth = 3.dp
            )
        }


    }
}
