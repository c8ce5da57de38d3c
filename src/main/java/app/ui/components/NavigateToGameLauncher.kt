/*
 * Provides a click handler that can be passed around as a plain function. The branch number is
 * fixed at construction and decides what invoking it does: branch 0 opens the game screen, and any
 * other value launches DrawerCloseAndSettingsNavigation in the given coroutine scope.
 */
package app.ui.components

import androidx.compose.material.ScaffoldState
import androidx.compose.ui.focus.FocusManager
import com.dortanix.tgrthaber.presentation.navgraph.Game
import kotlinx.coroutines.launch

// Branch 0 opens the game screen and closes the drawer; any other branch runs the drawer navigation
internal class NavigateToGameLauncher(
    private val branch: Int,
    private val navController: androidx.navigation.NavHostController,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val focusManager: FocusManager,
    private val scaffoldState: ScaffoldState,
) : () -> Unit {
    override fun invoke() {
        when (branch) {
            0 -> {
                // Navigation happens synchronously, before the drawer-closing coroutine starts, so
                // the destination change does not wait for the drawer animation.
                navController.navigate(Game, Navigation0Launch(navController))
                scope.launch { CloseDrawerAction(focusManager, scaffoldState)() }
            }
            else -> {
                scope.launch { DrawerCloseAndSettingsNavigation(scaffoldState, focusManager, navController)() }
            }
        }
    }
}
