/*
 * Packs every AppBar argument into one object, so the app bar can be stored as a value and drawn
 * later by calling the instance during composition.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel

/**
 * Every field is fixed at construction, so changing any argument needs a new instance.
 */
class AppBarLambda(
    private val modifier: Modifier,
    val navController: NavHostController,
    private val visible: Boolean,
    private val onNavigationBack: () -> Unit,
    private val onNavigateIconClick: () -> Unit,
    private val onBookmarked: () -> Unit,
    private val onShare: () -> Unit,
    private val viewModel: CozenKazanirViewModel,
    private val backStackEntry: NavBackStackEntry?,
    private val selectedItem: MutableState<String>,
    private val containMaviKadin: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Passes each stored field by name, so the order of AppBar's parameters does not matter.
        // The viewModel field fills the cozenKazanirViewModel parameter.
        AppBar(
            modifier = modifier,
            navController = navController,
            visible = visible,
            onNavigationBack = onNavigationBack,
            onNavigateIconClick = onNavigateIconClick,
            onBookmarked = onBookmarked,
            onShare = onShare,
            cozenKazanirViewModel = viewModel,
            backStackEntry = backStackEntry,
            selectedItem = selectedItem,
            containMaviKadin = containMaviKadin
        )
    }
}
