package app.notification

import com.dortanix.tgrthaber.domain.model.ItemA
import data.ContentRepository

/**
 * Reads every saved bookmark from the local repository.
 */
class FetchBookmarksAction(private val repository: ContentRepository) {
    /**
     * The return type is non-null, so callers need no null check when nothing is saved.
     */
    suspend operator fun invoke(): List<ItemA> = repository.bookmarkDao.getBookmarks()
}
