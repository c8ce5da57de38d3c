/*
 * Shows a pull-to-refresh screen driven by the view model's collected state. A loading state shows
 * a loading screen, and a non-blank error navigates to Home. Otherwise it builds a lazy list with
 * a header, then each group of articles from the first widget. Pulling down runs
 * refreshDravanexAction, which writes back into the same state this screen collects, so the screen
 * recomposes with the outcome.
 */
package app.dravanex

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.common.ui.LoadingScreen
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.presentation.navgraph.Home
import com.dortanix.tgrthaber.presentation.dravanex.DravanexScreenViewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.launch

@SuppressLint("NewApi")
@Composable
fun DravanexScreen(
    navController: NavHostController,
    model: DravanexScreenViewModel = hiltViewModel(),
) {
    val state = model.state.collectAsState()
    // The refresh indicator is built from the same loading flag that selects the loading branch
    // below, so both reflect one value.
    val swipeRefreshState = rememberSwipeRefreshState(state.value.loading)
    // The scope belongs to this composition, so a refresh launched from it is cancelled if the
    // screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = { coroutineScope.launch { refreshDravanexAction(model) } },
        modifier = Modifier.fillMaxSize().background(colorResource(id = R.color.main_background)),
    ) {
        // Branch order matters. Loading is checked before error, so an error left over from an
        // earlier attempt is not acted on while a new load is running.
        when {
            state.value.loading -> LoadingScreen()
            // Navigation runs in an effect keyed on the error, so it happens once per error value
            // rather than on every recomposition.
            state.value.error?.isNotBlank() == true -> LaunchedEffect(state.value.error) { navController.navigate(Home) }
            else -> {

                LazyColumn(
                    modifier = Modifier
                        .padding(bottom = 60.dp)
                        .background(colorResource(id = R.color.main_background))
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    item { DravanexHeaderLambda(this) }

                    // Only the first widget is read; if dravanex, widgets, the first entry or its
                    // data is null, the list shows just the header. An empty widgets list yields
                    // null as well.
                    state.value.dravanex?.widgets?.firstOrNull()?.data?.articles_by_hour?.forEach {
                        // For example, with two entries where key A holds three articles and key B
                        // holds null, the list shows the header, three items, a message for A,
                        // then only a message for B.
                        val list = it.value
                        // A null list for a key skips its items but still emits that key's message
                        // below.
                        if (list != null) {
                            items(
                                count = list.size,
                            ) { index: Int ->
                                NewsItemLambda(list, navController)(this, index)

                            }
                        }
                        // Each key's message comes after that key's articles, and the key is
                        // turned into text with toString.
                        item { MessageTextLambda(it.key.toString())(this) }
                    }
                }
            }
        }
    }
}
