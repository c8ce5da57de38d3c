/*
 * Shows the main screen's top app bar and connects its callbacks to navigation, the scaffold and
 * the current article. State arrives as shared holders whose elements are cast to MutableState
 * where they are used, so the bar reads and writes the same values the owning screen keeps. The
 * bookmark and share callbacks are built on the same routeRef holder, cast to hold an ItemA or
 * null, and the scaffold state and coroutine scope go to the navigation icon action.
 */
package app.mainscreen

import actions.ArticleButtonClick
import actions.DrawerNavigationAction
import app.ui.components.AppBar
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel
import com.dortanix.tgrthaber.domain.model.ItemA
import com.dortanix.tgrthaber.presentation.mainscreen.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class MainScaffoldContent(
    private val visibleState: Ref.ObjectRef<*>,
    private val showBottomBar: Boolean,
    private val hideNavigation: Boolean,
    private val selectedRouteState: Ref.ObjectRef<*>,
    private val titleState: Ref.ObjectRef<*>,
    private val navController: NavHostController,
    private val mainViewModel: CozenKazanirViewModel,
    private val backStackEntryState: State<NavBackStackEntry?>,
    private val coroutineScope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val routeRef: Ref.ObjectRef<*>,
    private val mainScreenViewModel: MainViewModel,
    private val context: Context,
) {
    @Composable
    operator fun invoke() {
        // The bar is emitted only while the flag in visibleState is true and the caller's
        // showBottomBar also allows it; if either is false, nothing is drawn.
        if ((visibleState.element as MutableState<Boolean>).value && showBottomBar) {
            // hideNavigation is passed inverted as visible, so setting it does not remove the bar
            // itself. selectedItem and containMaviKadin receive the holders' MutableState objects
            // rather than their values, letting the bar write back to them.
            AppBar(
                modifier = Modifier.background(Color.White),
                cozenKazanirViewModel = mainViewModel,
                visible = !hideNavigation,
                selectedItem = selectedRouteState.element as MutableState<String>,
                containMaviKadin = titleState.element as MutableState<Boolean>,
                backStackEntry = backStackEntryState.value,
                navController = navController,
                onNavigationBack = DrawerNavigationAction(navController, 12),
                onNavigateIconClick = ArticleButtonClick(coroutineScope, scaffoldState, 11),
                onBookmarked = LaunchItemAction(routeRef as Ref.ObjectRef<ItemA?>, coroutineScope, mainScreenViewModel)::invoke,
                onShare = OpenSeoLinkAction(routeRef as Ref.ObjectRef<ItemA?>, context)::invoke,
            )
        }
    }
}
