/*
 * Hosts the category screen by collecting the view model's state, running an initial load keyed on
 * seo, and wrapping CategoryContent in a swipe-to-refresh container. The refresh indicator follows
 * the state's loading flag, so it shows exactly while the view model reports loading.
 */
package app.categoryscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.presentation.categoryscreen.CategoryScreenViewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.launch

@Composable
fun CategoryScreen(
    seo: String,
    navController: NavHostController,
    viewModel: CategoryScreenViewModel = hiltViewModel()
) {
    val state = viewModel.state.collectAsState()
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = state.value.loading)
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp
    val coroutineScope = rememberCoroutineScope()

    // Runs again whenever seo changes, but CategoryLoadEffect skips the load once detailData
    // exists.
    LaunchedEffect(key1 = seo) {
        CategoryLoadEffect(state, viewModel, seo)
    }

    // Each pull launches PageLoadEffect in the remembered composition scope, which is cancelled
    // when this screen leaves composition. Unlike the initial effect, a refresh always reloads.
    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = { coroutineScope.launch { PageLoadEffect(viewModel, seo) } },
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding()
    ) {
        CategoryContent(state, navController)
    }
}
