package app.notification

import com.dortanix.tgrthaber.domain.model.DrawerMenuItems
import data.ContentRepository

/**
 * Reads the drawer menu last saved by SaveMenuItemsCoroutine, null when none was saved.
 */
class FetchMenuItemsCoroutine(private val repository: ContentRepository) {
    /**
     * Reads through bookmarkDao, which also stores the drawer menu and the home data.
     */
    suspend operator fun invoke(): DrawerMenuItems? = repository.bookmarkDao.getDrawerMenuItems()
}
