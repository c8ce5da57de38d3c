/*
 * Bundles the scaffold, focus manager and nav controller so a drawer item can make one suspend
 * call that closes the drawer, drops keyboard focus and opens Settings.
 */
package app.ui.components

import androidx.compose.material.ScaffoldState
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.presentation.navgraph.Settings

// Çekmeceyi kapatır, odağı temizler; Ayarlar ekranında değilse oraya gider.
class DrawerCloseAndSettingsNavigation(
    val scaffoldState: ScaffoldState,
    val focusManager: FocusManager,
    private val navHostController: NavHostController
) {
    /**
     * The steps run in order, so focus is cleared and navigation starts only after the drawer
     * close call returns.
     */
    suspend operator fun invoke() {
        scaffoldState.drawerState.close()
        focusManager.clearFocus()
        val currentEntry = navHostController.currentBackStackEntry
        if (currentEntry != null) {
            val currentRoute = navHostController.currentBackStackEntry?.destination?.route
            // Skips navigating when the current route already matches Settings, so repeated taps
            // do not stack copies of it.
            if (currentRoute != Settings.toString()) {
                navHostController.navigate(Settings)
            }
        }
    }
}
