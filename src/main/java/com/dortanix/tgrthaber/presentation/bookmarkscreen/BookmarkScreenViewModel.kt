package com.dortanix.tgrthaber.presentation.bookmarkscreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notification.FetchBookmarksAction
import bookmarkscreen.BookmarkScreenState
import bookmarkscreen.loadBookmarks
import com.dortanix.tgrthaber.domain.model.ItemA
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import data.ContentRepository

/**
 * ViewModel for the bookmark screen, responsible for handling bookmark-related logic and state.
 *
 * This ViewModel is responsible for managing the state of the bookmark screen, including the list of bookmarked items and loading progress.
 * It provides a flow of state that can be observed by the UI.
 *
 * @param repository The content repository from the data source.
 */
@HiltViewModel
class BookmarkScreenViewModel(
    internal val repository: ContentRepository
) : ViewModel() {
    /**
     * Internal mutable state flow that holds the current state of the bookmark screen,
     * starting with an empty title, no items and loading off.
     */
    internal val _state: MutableStateFlow<BookmarkScreenState> = MutableStateFlow(
        BookmarkScreenState(
            loading = false,
            items = listOf(),
            error = null
        )
    )

    /**
     * Public immutable state flow that exposes the current state of the bookmark screen to the UI.
     */
    val state: StateFlow<BookmarkScreenState> = _state

    /**
     * Internal mutable state flow that holds whether the last checked item is bookmarked.
     */
    internal val _loading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Public immutable state flow that exposes whether the last checked item is bookmarked.
     */
    val loading: StateFlow<Boolean> = _loading


    /**
     * Checks whether [element] is bookmarked, publishing the result to [loading] first.
     */
    suspend fun isBookmarked(
        element: ItemA
    ): Boolean {
        // Bookmarks are fetched on the IO dispatcher; contains relies on ItemA equality, not
        // identity.
        val currentList = withContext(Dispatchers.IO) { FetchBookmarksAction(repository)() }
        // Published before returning, so observers of loading see the membership of this first
        // fetch.
        _loading.value = currentList.contains(element)

        // Fetch bookmarks again for the returned result
        val bookmarkList = withContext(Dispatchers.IO) { FetchBookmarksAction(repository)() }

        // The result comes from the second fetch, so it reflects the list at that moment and can
        // differ from the value published above.
        return bookmarkList.contains(element)
    }


    /**
     * Loads bookmarks from the repository and updates the state of the bookmark screen.
     *
     * This launches a coroutine on the IO dispatcher that fetches the list of bookmarks and updates the bookmark screen state with the data.
     */
    fun getBookmarkList() {
        // LoadBookmarks receives this view model and runs on the IO dispatcher inside
        // viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            loadBookmarks()
        }
    }
}
