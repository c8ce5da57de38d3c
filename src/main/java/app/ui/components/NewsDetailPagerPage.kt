/*
 * Renders one page of an article pager. The pager calls invoke with a page number, and the article
 * at that index is shown through NewsDetail together with the navigation controller, screen state,
 * bookmark view model and comment callbacks held by the class.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.newsscreen.NewsScreenState
import com.dortanix.tgrthaber.domain.model.Article
import com.dortanix.tgrthaber.domain.model.CommentRequest
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState
import com.dortanix.tgrthaber.presentation.bookmarkscreen.BookmarkScreenViewModel

@OptIn(ExperimentalPagerApi::class)
internal class NewsDetailPagerPage(
    private val list: List<Article>,
    private val navController: NavHostController,
    private val state: State<NewsScreenState>,
    private val isFavorite: Boolean,
    private val pagerState: PagerState,
    private val categoryScreenViewModel: BookmarkScreenViewModel,
    private val sendComment: (CommentRequest) -> Unit,
    private val resetComment: (Boolean) -> Unit,
    ) {

    /**
     * index receives the pager's current page rather than page, so a neighbouring page composed
     * off screen gets the visible page's index. isSaved is the same isFavorite value for every
     * page.
     */
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        // list[page] throws if page is out of range. showBanner is true only for the page the
        // pager currently shows.
        NewsDetail(
            news = list[page],
            navController = navController,
            state = state,
            isSaved = isFavorite,
            showBanner = pagerState.currentPage == page,
            index = pagerState.currentPage,
            bookmarkScreenViewModel = categoryScreenViewModel,
            sendComment = sendComment,
            resetComment = resetComment
        )
    }
}
