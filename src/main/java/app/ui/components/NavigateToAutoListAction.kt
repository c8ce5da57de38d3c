/*
 * A menu click action that navigates the controller to the AutoYarismalarim destination and then
 * sets expanded to false.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.presentation.navgraph.AutoYarismalarim

class NavigateToAutoListAction(
    private val navController: NavHostController,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        AutoYarismalarim.let { navController.navigate(it) }
        // The flag is cleared after navigate returns, so the menu closes only after the navigation
        // call.
        expanded.value = false
    }
}
