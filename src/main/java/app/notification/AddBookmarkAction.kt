package app.notification

import com.dortanix.tgrthaber.domain.model.ItemA
import data.ContentRepository

/**
 * Saves [ItemA] as a bookmark; one with the same id is replaced.
 */
class AddBookmarkAction(private val repository: ContentRepository) {
    /**
     * Suspends until the DAO write finishes and passes its result through.
     */
    suspend operator fun invoke(item: ItemA) = repository.bookmarkDao.addBookmark(item)
}
