package app.notification

import com.dortanix.tgrthaber.domain.model.DrawerMenuItems
import data.ContentRepository

/**
 * Stores the drawer menu, replacing the one saved under the same id.
 */
class SaveMenuItemsCoroutine(private val repository: ContentRepository, private val items: DrawerMenuItems) {
    /**
     * Always saves the menu fixed at construction, so each call writes that same value again.
     */
    suspend operator fun invoke() = repository.bookmarkDao.saveDrawerMenuItems(items)
}
