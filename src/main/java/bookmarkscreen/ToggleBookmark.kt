/*
 * Toggles an item's bookmark: it checks isBookmarked, then removes or adds the item through the
 * repository on the IO dispatcher, and then calls getBookmarkList.
 */
package bookmarkscreen

import com.dortanix.tgrthaber.domain.model.ItemA
import com.dortanix.tgrthaber.presentation.bookmarkscreen.BookmarkScreenViewModel
import app.notification.AddBookmarkAction
import app.notification.RemoveBookmarkAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookmarkScreenViewModel.toggleBookmark(item: ItemA) {
    val repository = repository
    val bookmarked = isBookmarked(item)
    // Set to true when the item is about to be added and to false when it is about to be removed.
    _loading.value = !(bookmarked)

    if (bookmarked) {
        withContext(Dispatchers.IO) {
            RemoveBookmarkAction(repository)(item)
        }
    } else {
        withContext(Dispatchers.IO) {
            AddBookmarkAction(repository)(item)
        }
    }

    // Runs only after the IO write has returned.
    getBookmarkList()
}
