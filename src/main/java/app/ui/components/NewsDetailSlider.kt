/*
 * Shows the article list as swipeable detail pages under a breaking-news bar and a page indicator.
 * One remembered pager state drives both the indicator and the pager. An effect watches that
 * state's current page and reports statistics for the article on screen. Each page is drawn by a
 * NewsDetailPagerPage built from the same list, callbacks and view model.
 */
package app.ui.components

import app.homescreen.HomeDataStore
import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.newsscreen.NewsScreenState
import com.dortanix.tgrthaber.domain.model.Article
import com.dortanix.tgrthaber.domain.model.CommentRequest
import com.dortanix.tgrthaber.presentation.bookmarkscreen.BookmarkScreenViewModel
import com.dortanix.tgrthaber.presentation.newsscreen.NewsScreenViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import kotlin.math.max

// Haber detay sayfaları arasında kaydırılan slider; liste boş ya da null ise hiçbir şey çizmez.
@OptIn(ExperimentalPagerApi::class)
@SuppressLint("SuspiciousIndentation", "ResourceAsColor")
@Composable
fun NewsDetailSlider(
    navController: NavHostController,
    list: List<Article>?,
    isFavorite: Boolean,
    viewModel: NewsScreenViewModel,
    bookmarkScreenViewModel: BookmarkScreenViewModel,
    state: State<NewsScreenState>,
    sendComment: (CommentRequest) -> Unit,
    resetComment: (Boolean) -> Unit
) {

    // pageCount ends up as list.size; the else branch leaves before anything is composed, so a
    // null or empty list remembers no pager state and starts no effect.
    var pageCount = 0
    if (!list.isNullOrEmpty()) {
        pageCount = list.size
    } else {
        return
    }


    val context = LocalContext.current
    val pagerState =
        rememberPagerState(
            initialPage = 0
        )


    // Keyed on the pager state, so the collector starts once per remembered state; snapshotFlow
    // emits the first page at once and then a new value each time currentPage changes.
    LaunchedEffect(key1 = pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            val currentArticle = list?.getOrNull(page)

            // getOrNull returns null for an index outside the list, so no statistics are sent in
            // that case.
            if (currentArticle != null) {

                // Launched in the view model's scope so the statistics are sent even if this
                // effect is cancelled by a page change.
                viewModel.viewModelScope.launch {
                    viewModel.sendStats(currentArticle, page)
                }
                Log.d("DetailScreen", "currentArticle updated with page: ${currentArticle.url}")
            }
        }
    }


    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Adds one breaking-news bar per non-null home widget; each hour's article list becomes
        // non-null with null entries dropped, so a null list turns into an empty one.
        HomeDataStore.instance.homeData?.widgets?.forEach {
        if (it != null) {
            BreakingNewsBar(
                it.data?.articles_by_hour?.mapValues { (_, items) -> items.orEmpty().filterNotNull() },
                navController
            )
        }
    }
    // The empty clearAndSetSemantics block removes the indicator from the accessibility tree.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp).clearAndSetSemantics { /* ScreenLambda.clearSemanticsK: clears, sets nothing */ },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,

    ) {
        HorizontalPagerIndicator(
            pagerState = pagerState,
            activeColor = Color.Red
        )

    }
    }




    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (list.isNotEmpty()) {
            // pageCount is at least 1 here, so five articles give five pages; each index builds a
            // fresh NewsDetailPagerPage and draws it, with the bookmark view model passed in as
            // its category view model.
            HorizontalPager(
                count = max(pageCount, 1),
                state = pagerState,
                content = { index ->

                        with(NewsDetailPagerPage(
                            list = list,
                            navController = navController,
                            state = state,
                            isFavorite = isFavorite,
                            pagerState = pagerState,
                            categoryScreenViewModel = bookmarkScreenViewModel,
                            sendComment = sendComment,
                            resetComment = resetComment,
                        )) { invoke(index) }

                },
            )
        }
    }
    }
