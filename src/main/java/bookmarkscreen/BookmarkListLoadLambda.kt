/*
 * Suspend callback that asks the bookmark view model to fetch the bookmark list; the scope it
 * receives is ignored.
 */
package bookmarkscreen

import com.dortanix.tgrthaber.presentation.bookmarkscreen.BookmarkScreenViewModel
import kotlinx.coroutines.CoroutineScope

class BookmarkListLoadLambda(
    private val viewModel: BookmarkScreenViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.getBookmarkList()
    }
}
