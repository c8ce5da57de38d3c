/*
 * Renders the live screen from the view model's state flow. It starts a load when seo first
 * appears or changes, and pull-to-refresh starts another. It shows a spinner while loading and the
 * widget list when there is no error. A non-blank error navigates to Home. The view model owns all
 * state; this composable only reads flows and launches loads.
 */
package app.livescreen

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.common.ui.LoadingScreen
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.presentation.livescreen.LiveScreenViewModel
import com.dortanix.tgrthaber.presentation.navgraph.Home
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.launch

@Composable
fun LiveScreen(seo: String, navController: NavHostController, model: LiveScreenViewModel = hiltViewModel()) {

    val state = model.state.collectAsState()
    val bookCopied = model.isAutoplay.collectAsState()


    // The refresh indicator follows the same loading flag that selects the spinner, so it stops
    // once a load clears loading.
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = state.value.loading)

    // A single remembered flag shared by every widget item; it survives recomposition.
    val listState = remember { mutableStateOf(false) }

    // An undefined orientation also counts as portrait.
    val isPortrait = LocalConfiguration.current.orientation != Configuration.ORIENTATION_LANDSCAPE

    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // Keyed on seo, so the load reruns only when seo changes and is cancelled when the screen
    // leaves composition.
    LaunchedEffect(seo) {
        LoadLiveStreamCoroutine(model, seo)

    }

    SwipeRefresh(
        state = swipeRefreshState, onRefresh = {
            scope.launch {
                // A reload repeats the full load.
                ReloadLiveStreamCoroutine(model, seo)

            }
        }, modifier = Modifier
            .fillMaxSize(1f)
            .background(colorResource(id = R.color.white))
            .padding(horizontal = 0.dp, vertical = 0.dp)
    ) {

        // Only one branch is drawn. A null or blank error shows the list. Any other error starts a
        // LaunchedEffect keyed on that error, so Home is navigated to once per distinct error
        // value.
        if (state.value.loading) {
            LoadingScreen()
        } else if (state.value.error == null || state.value.error!!.isBlank()) {

            LazyColumn(
                modifier = Modifier
                    .background(colorResource(id = R.color.white))
                    .fillMaxSize(1f),

                ) {
                // A null detailData or widget list leaves the column empty instead of showing an
                // error.
                val list = state.value.detailData?.widgets

                if (list != null) {
                    // LiveWidgetItem returns a function, which is then called with this item scope
                    // and the index.
                    itemsIndexed(list) { index, _ ->
                        LiveWidgetItem(list, isPortrait, model, bookCopied, 0, context, listState)(this, index)
                    }
                }



            }
        } else LaunchedEffect(state.value.error) { navController.navigate(Home) }
    }

}


@Preview
@Composable
fun LiveScreenPreview() {
    LiveScreen("https://www.news.example/canli",rememberNavController())
}
