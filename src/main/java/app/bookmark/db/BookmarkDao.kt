package app.bookmark.db

import com.dortanix.tgrthaber.domain.model.DrawerMenuItems
import com.dortanix.tgrthaber.domain.model.HomeData
import com.dortanix.tgrthaber.domain.model.ItemA
import com.dortanix.tgrthaber.domain.model.NotificationItem

/**
 * The bookmark database's access: saved articles, the drawer menu, notification topics and the
 * last home data.
 */
interface BookmarkDao {
    suspend fun getBookmarks(): List<ItemA>
    suspend fun addBookmark(item: ItemA)
    suspend fun deleteBookmark(item: ItemA)
    suspend fun getDrawerMenuItems(): DrawerMenuItems?
    suspend fun saveDrawerMenuItems(items: DrawerMenuItems)
    suspend fun getNotificationItems(): List<NotificationItem>
    suspend fun saveNotificationItem(item: NotificationItem)
    suspend fun getHomeData(): HomeData?
    suspend fun saveHomeData(homeData: HomeData)
}
