/*
 * Invokable action that opens the search screen with an empty keyword, unless the current route is
 * already search.
 */
package app.ui.components

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.presentation.navgraph.Search

class NavigateToSearchAction(
    private val entry: NavBackStackEntry?,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        val route = entry?.destination?.route
        // A null entry or route never matches, so navigation still happens.
        if (route != Search::class.java.name + "/{keyword}") {
            navController.navigate(Search(keyword = ""))
        }
    }
}
