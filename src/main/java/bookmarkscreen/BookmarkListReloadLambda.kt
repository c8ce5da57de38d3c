/*
 * Suspend callback that reloads bookmarks through the view model's getBookmarkList; the passed
 * coroutine scope goes unused.
 */
package bookmarkscreen

import com.dortanix.tgrthaber.presentation.bookmarkscreen.BookmarkScreenViewModel
import kotlinx.coroutines.CoroutineScope

class BookmarkListReloadLambda(
    private val viewModel: BookmarkScreenViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.getBookmarkList()
    }
}
