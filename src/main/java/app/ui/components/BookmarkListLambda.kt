/*
 * Builds a LazyListScope block for one bookmarked article. The article's genre picks one of three
 * item composables, each given the navigation controller and click callbacks. A spacer item always
 * follows, so consecutive articles stay visually separated whatever layout was chosen.
 */
package app.ui.components

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.newsscreen.NewsScreenState
import com.dortanix.tgrthaber.domain.model.Article
import com.dortanix.tgrthaber.domain.model.CommentRequest
import com.dortanix.tgrthaber.presentation.bookmarkscreen.BookmarkScreenViewModel

internal fun ItemBookmarkInstance(
    maxWidth: Float,
    index: Int,
    context: Context,
    listState: State<NewsScreenState>,
    bookmarkState: State<Boolean?>,
    navController: NavHostController,
    article: Article,
    bookmarkViewModel: BookmarkScreenViewModel,
    onItemClick: (CommentRequest) -> Unit,
    onBookmarkClick: (Boolean) -> Unit,
    showHeader: Boolean,
    showFooter: Boolean,
): LazyListScope.() -> Unit = {
    // The item layout depends on the article's genre
    when (article.genre) {
        // Genre 13 is the only branch that receives maxWidth but no index.
        13 -> item {
            with(NewsDetailItem(article, listState, onItemClick, onBookmarkClick, maxWidth, navController)) { invoke() }
        }
        4 -> item {
            // Genre 4 receives the list index and no width.
            NewsDetailItem2(article, listState, onItemClick, index, onBookmarkClick, navController)(this)
        }
        else -> item {
            // Every other genre value, including unknown ones, falls to this layout. It is the
            // only one given the context, bookmark state, view model and the header and footer
            // flags.
            NewsDetailLazyItem(maxWidth, context, listState, bookmarkState, navController, article, bookmarkViewModel, onItemClick, onBookmarkClick, showHeader, showFooter)(this)
        }
    }
    item(content = NewsDetailSpacerItem.spacerItem)
}
