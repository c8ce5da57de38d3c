/*
 * Builds the top bar as a full-width white Surface whose content comes from AppBarContent, which
 * returns a composable callable that is called right away. AppBar keeps the menu expansion flag
 * and turns the view model's user stream into Compose state, then passes both down with the
 * caller's navigation state.
 */
package app.ui.components

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel

/**
 * Turns off lint warnings about unused target-state parameters in crossfade and animated-content
 * lambdas for this function.
 */
@SuppressLint(
    "UnusedCrossfadeTargetStateParameter",
    "UnusedContentLambdaTargetStateParameter"
)
@Composable
fun AppBar(
    modifier: Modifier,
    navController: NavHostController,
    visible: Boolean,
    onNavigationBack: () -> Unit,
    onNavigateIconClick: () -> Unit,
    onBookmarked: () -> Unit,
    onShare: () -> Unit,
    cozenKazanirViewModel: CozenKazanirViewModel,
    backStackEntry: NavBackStackEntry?,
    selectedItem: MutableState<String>,
    containMaviKadin: MutableState<Boolean>
) {

    // Starts collapsed and is kept across recompositions. Because it is mutable, AppBarContent can
    // both read and toggle it.
    val expanded = remember { mutableStateOf(false) }
    // The bar recomposes whenever the user flow emits, and the State object itself is passed down.
    val currentUser = cozenKazanirViewModel.currentUser.collectAsState()

    Surface(
        modifier = modifier
            .background(Color.White)
            .fillMaxWidth(), content = {
            AppBarContent(
                containMaviKadin,
                modifier,
                visible,
                onNavigationBack,
                0,
                onNavigateIconClick,
                backStackEntry,
                navController,
                selectedItem,
                expanded,
                currentUser
            )()
        })
}
