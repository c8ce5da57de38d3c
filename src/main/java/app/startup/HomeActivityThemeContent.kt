/*
 * Wraps the home screen content from HomeActivityContent in TGRTHaberTheme with the theme's
 * default arguments.
 */
package app.startup

import androidx.compose.runtime.Composable

import com.dortanix.tgrthaber.presentation.HomeActivity

import app.theme.TGRTHaberTheme

class HomeActivityThemeContent(
    private val activity: HomeActivity
) {
    @Composable
    operator fun invoke() {

        TGRTHaberTheme {

            HomeActivityContent(activity).invoke()

        }
    }
}
