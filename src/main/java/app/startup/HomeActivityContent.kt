/*
 * Builds the home screen: MainScreen gets the link, link type and topics read back from the
 * HomeActivity, and on API 33 (TIRAMISU) or newer the Permissions composable is added after it.
 */
package app.startup

import android.os.Build

import androidx.compose.runtime.Composable

import app.common.ui.Permissions
import app.mainscreen.MainScreen

import com.dortanix.tgrthaber.presentation.HomeActivity

class HomeActivityContent(
    private val activity: HomeActivity
) {
    @Composable
    operator fun invoke() {

        val linkType = HomeActivity.readLinkType(activity)
        MainScreen(
            HomeActivity.readLink(activity),
                linkType,
                HomeActivity.readTopics(activity)
            )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Permissions()
        }

    }
}
