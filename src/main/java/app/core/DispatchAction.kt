package app.core

import app.bookmark.db.BookmarkDaoImpl
import com.dortanix.tgrthaber.domain.model.HomeData
import com.dortanix.tgrthaber.domain.model.NotificationItem

/**
 * A save run inside a transaction: [code] 3 stores a notification topic, 4 the home data.
 */
class DispatchAction(
    private val dao: BookmarkDaoImpl,
    private val item: Any,
    private val code: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (code) {
            3 -> dao.saveNotificationItem(item as NotificationItem)
            else -> dao.saveHomeData(item as HomeData)
        }
    }
}
