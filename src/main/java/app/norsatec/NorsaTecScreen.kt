/*
 * Shows a loaded page as a pager list with breaking news bars above it. The load is started once
 * per slug, and only while the state has no list yet. While loading, a spinner is shown. A
 * non-blank error sends the user to Home. Otherwise only widgets whose slug is "Writers\Post" are
 * rendered, each as its info followed by today's writer posts.
 */
package app.norsatec

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import app.homescreen.HomeDataStore
import app.newsscreen.NorsaTecActions
import app.ui.components.BreakingNewsBar
import app.ui.components.NorsaTecList
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.Info
import com.dortanix.tgrthaber.presentation.navgraph.Home
import com.dortanix.tgrthaber.presentation.norsatec.NorsaTecViewModel

@SuppressLint("NewApi")
@Composable
fun NorsaTecScreen(
    seo: String,
    navController: NavHostController,
    model: NorsaTecViewModel = hiltViewModel()
) {
    // Reading state.value below subscribes this composable, so every state change recomposes it.
    val state = model.state.collectAsState()
    val scope = rememberCoroutineScope()
    // The list is rebuilt on each recomposition, so items are not added twice across
    // recompositions; it is filled by the widget loop below.
    val list = arrayListOf<Info>()
    // A successful load always stores a non-null list, even an empty one, so returning with the
    // same view model does not fetch again. A failed load leaves the list null, so it retries.
    LaunchedEffect(key1 = seo, block = {
        if (state.value.list == null) {
            NorsaTecLoadLambda(model, seo)
        }
    })
    Column(
        modifier = Modifier
            .padding(bottom = 60.dp)
            .background(colorResource(id = R.color.background))
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (state.value.loading) {
            LoadingScreen()
        } else {
            if (state.value.error?.isNotBlank() == true) {
                // Any non-blank error leaves this screen for Home, once per error value rather than
                // on every recomposition; a blank or null error falls through to rendering.
                LaunchedEffect(state.value.error) {
                    navController.navigate(Home)
                }
            } else {
                // The null check makes the !! on the next line hold.
                if (state.value.detailData?.widgets != null) {
                    state.value.detailData?.widgets!!.forEach {
                        it?.let {
                            if (it.widget_slug == "Writers\\Post") {
                                it.data?.info?.let { it1 ->
                                    list.add(it1)
                                    // The main post goes first, so the pager opens on it, followed
                                    // by each non-null post of today converted with toInfo.
                                    it1.TodayWriterPosts?.forEach {
                                        if (it != null) {
                                            list.add(it.toInfo())
                                        }
                                    }
                                    // One bar is drawn for each non-null home widget. Null items
                                    // in each hour's list are removed, and a missing hour list
                                    // becomes empty.
                                    HomeDataStore.instance.homeData?.widgets?.forEach {
                                        if (it != null) {
                                            BreakingNewsBar(
                                                newsItems = it.data?.articles_by_hour?.mapValues { (_, items) -> items.orEmpty().filterNotNull() },
                                                navController = navController
                                            )
                                        }
                                    }

                                    // Both action sets share one scope and model and differ only
                                    // by kind, 2 (send a comment) for sendComment and 3 (a flag) for resetComment.
                                    NorsaTecList(
                                        navController = navController,
                                        pagerInfoList = list,
                                        state = state,
                                        sendComment = NorsaTecActions(
                                            scope = scope,
                                            viewModel = model,
                                            kind = 2
                                        ),
                                        resetComment = NorsaTecActions(
                                            scope = scope,
                                            viewModel = model,
                                            kind = 3
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
