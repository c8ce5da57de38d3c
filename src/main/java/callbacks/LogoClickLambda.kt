package callbacks

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.presentation.navgraph.Home

/** The app bar's logo: back to the home page, which becomes the selected tab. */
class LogoClickLambda(
    private val kind: Int,
    private val showLogo: MutableState<Boolean>,
    private val entry: NavBackStackEntry?,
    private val navController: NavHostController,
    private val selectedItem: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // When already on Home there is no navigation, so repeated taps stack nothing.
        if (entry?.destination?.route != Home::class.java.name) {
            navController.navigate(Home) {
                // Pops everything above the start destination, which itself stays.
                popUpTo(navController.graph.findStartDestination().id)
                launchSingleTop = true
            }
        }
        // Set on both paths, so the tab shows Home either way.
        selectedItem.value = Home::class.java.name
    }
}
