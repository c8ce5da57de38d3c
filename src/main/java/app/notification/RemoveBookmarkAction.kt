package app.notification

import com.dortanix.tgrthaber.domain.model.ItemA
import data.ContentRepository

/**
 * Deletes a bookmark by its id: the item passed to invoke, or else the one given at construction.
 */
class RemoveBookmarkAction(private val repository: ContentRepository, private val item: ItemA? = null) {
    suspend operator fun invoke(element: ItemA? = item) {
        // With neither an argument nor a constructor item, nothing is deleted and no error is
        // raised.
        if (element != null) repository.bookmarkDao.deleteBookmark(element)
    }
}
