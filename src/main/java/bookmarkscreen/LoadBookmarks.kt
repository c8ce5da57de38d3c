/*
 * Fetches bookmarks on the IO dispatcher and stores them in the state flow, with loading set to
 * true during the fetch.
 */
package bookmarkscreen

import com.dortanix.tgrthaber.presentation.bookmarkscreen.BookmarkScreenViewModel
import app.notification.FetchBookmarksAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookmarkScreenViewModel.loadBookmarks() {
    _stateFlow.value = _stateFlow.value.copy(loading = true)

    val items = withContext(Dispatchers.IO) { FetchBookmarksAction(repository)() }
    // Reads the state again after the suspension, so any fields changed during the fetch are kept.
    _stateFlow.value = _stateFlow.value.copy(loading = false, items = items)
}
