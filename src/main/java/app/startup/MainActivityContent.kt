/*
 * Hands the whole composition for the given MainActivity to MainActivity.callSplashScreen.
 */
package app.startup

import androidx.compose.runtime.Composable

import com.dortanix.tgrthaber.presentation.MainActivity

class MainActivityContent(
    private val activity: MainActivity
) {
    @Composable
    operator fun invoke() {
        MainActivity.callSplashScreen(activity)
    }
}
