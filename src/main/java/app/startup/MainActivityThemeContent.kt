/*
 * Renders the MainActivity content inside TGRTHaberTheme, passing false as its first argument
 * where the home wrapper uses the default.
 */
package app.startup

import androidx.compose.runtime.Composable

import com.dortanix.tgrthaber.presentation.MainActivity

import app.theme.TGRTHaberTheme

class MainActivityThemeContent(
    private val activity: MainActivity
) {
    @Composable
    operator fun invoke() {

        TGRTHaberTheme(false) {

            MainActivityContent(activity).invoke()

        }
    }
}
