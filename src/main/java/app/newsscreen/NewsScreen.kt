/*
 * Renders the news detail screen for one url. On entry it asks NewsDetailLoader to load the
 * article once, then shows a loading indicator, the article slider, a writer's post list, or
 * navigates home. The layout follows the widgets in the loaded detail data, in their order. States
 * from three view models are collected here and passed down, along with the caller's scope for the
 * action objects.
 */
package app.newsscreen

import android.annotation.SuppressLint

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import app.common.ui.LoadingScreen
import app.ui.components.NewsDetailSlider
import app.ui.components.NorsaTecList

import com.dortanix.tgrthaber.domain.model.Info
import com.dortanix.tgrthaber.presentation.bookmarkscreen.BookmarkScreenViewModel
import com.dortanix.tgrthaber.presentation.navgraph.Home
import com.dortanix.tgrthaber.presentation.newsscreen.NewsScreenViewModel
import com.dortanix.tgrthaber.presentation.norsatec.NorsaTecViewModel

import kotlinx.coroutines.CoroutineScope

@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun NewsScreen(
    scope: CoroutineScope,
    url: String,
    navController: NavHostController,
    newsViewModel: NewsScreenViewModel = hiltViewModel(),
    norsaTecViewModel: NorsaTecViewModel = hiltViewModel(),
    bookmarkViewModel: BookmarkScreenViewModel = hiltViewModel(),

    ) {
    // collectAsState recomposes on each emission; the State object itself is handed to the loader
    // and the slider so they read the latest value.
    val newsScreenState = newsViewModel.state.collectAsState()
    val norsaTecScreenState = norsaTecViewModel.state.collectAsState()

    // Not remembered, so it is rebuilt empty on every recomposition and writer entries do not pile
    // up across recompositions. Within one pass, each "Writers\\Post" widget appends to the same
    // list.
    var list = mutableListOf<Info>()
    val autoplay = newsViewModel.autoplay.collectAsState()

    // Unit keeps the key constant, so the article is loaded once when the screen enters.
    LaunchedEffect(Unit) { NewsDetailLoader(newsScreenState, newsViewModel, url) }
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth(),
        Arrangement.Top,
        Alignment.Start,
    ) {
        // Loading wins over both error and data.
        if (newsScreenState.value.isLoading) {
            LoadingScreen()
        } else {
            // A null or blank error counts as success; any other text leads to navigation home.
            if (newsScreenState.value.error.isNullOrBlank()) {
                // let returns Unit after the loop, so the run fallback fires only when detailData
                // or widgets is null. An empty widget list renders nothing and does not fall back.
                newsScreenState.value.detailData?.widgets?.let {
                    for (widget in newsScreenState.value.detailData?.widgets!!) {
                        // The Kotlin escapes mean the slugs compared are General\News\Detail and
                        // Writers\Post. A null widget matches neither and is skipped.
                        if (widget?.widget_slug == "General\\News\\Detail") {
                            // The slider appears only when article data is present, once for each
                            // matching widget.
                            newsScreenState.value.data?.let {
                                NewsDetailSlider(
                                    navController,
                                    it, autoplay.value,
                                    newsViewModel,
                                    bookmarkViewModel,
                                    newsScreenState,
                                    NewsScreenActions(scope, newsViewModel, 0),
                                    NewsScreenActions(scope, newsViewModel, 1)

                                )
                            }

                        } else if (widget?.widget_slug == "Writers\\Post") {
                            // The writer's own info comes first, followed by today's posts
                            widget.data?.info?.let {
                                // Example: info with posts [p1, null, p2] gives a list of three
                                // entries: info, p1 and p2.
                                list.add(it)
                                it.TodayWriterPosts?.let {
                                    for (post in it) {
                                        if (post != null) {
                                            list.add(post.toInfo())
                                        }
                                    }
                                }
                                NorsaTecList(
                                    navController,
                                    list,
                                    norsaTecScreenState,
                                    NorsaTecActions(scope, norsaTecViewModel, 0),
                                    NorsaTecActions(scope, norsaTecViewModel, 1),

                                    )
                            }

                        }
                    }

                } ?: run {
                    // Without a widget list, the article slider is shown straight from the state
                    // data.
                    newsScreenState.value.data?.let {
                        NewsDetailSlider(
                            navController,
                            it, autoplay.value,
                            newsViewModel,
                            bookmarkViewModel,
                            newsScreenState,
                            NewsScreenActions(scope, newsViewModel, 0),
                            NewsScreenActions(scope, newsViewModel, 1)
                        )
                    }


                }

            } else {
                // Runs once per error value, so recomposition does not repeat it while the error
                // stays set.
                LaunchedEffect(newsScreenState.value.error) {
                    // Home is a navigation destination object passed to navigate.
                    navController.navigate(Home)
                }
            }


        }

    }
}
