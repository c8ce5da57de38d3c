package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.domain.model.Article
import com.dortanix.tgrthaber.presentation.bookmarkscreen.BookmarkScreenViewModel

/**
 * Renders one pager page. Page indices map directly onto articles, so the pager's page count must
 * not exceed articles.size.
 */
internal class NewsDetailPagerPage(
    private val articles: List<Article>,
    private val navController: NavHostController,
    private val bookmarkState: State<Boolean>,
    private val isBookmarked: Boolean,
    private val pagerState: x2.B,
    private val viewModel: BookmarkScreenViewModel,
    private val onBookmarkClick: (Article) -> Unit,
    private val scopeKey: Int,
    private val onShareClick: (Article) -> Unit
    ) {

    @Composable
    operator fun x2.u_2.invoke(page: Int) {
        // articles[page] throws if page is out of range. isSelectedPage is true only for the page
        // the pager currently shows.
        NewsDetail(
            article = articles[page],
            navController = navController,
            bookmarkState = bookmarkState,
            isBookmarked = isBookmarked,
            isSelectedPage = pagerState.currentPage == page,
            currentIndex = pagerState.currentPage,
            viewModel = viewModel,
            onBookmarkClick = { onBookmarkClick(it) },
            onShareClick = { onShareClick(it) }
        )
    }
}
