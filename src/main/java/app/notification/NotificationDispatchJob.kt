package app.notification

import app.bookmark.db.BookmarkDaoImpl
import app.core.ContentRepository
import app.core.DispatchAction
import app.util.CoroutineUtils
import com.dortanix.tgrthaber.domain.model.NotificationItem

class NotificationDispatchJob(
    private val owner: ContentRepository,
    private val notification: NotificationItem,
) {
    suspend fun run() {
        // The cast throws ClassCastException if bookmarkDao is any other implementation, since the
        // transaction needs its underlying db.
        val db = owner.bookmarkDao as BookmarkDaoImpl
        CoroutineUtils.withTransaction(
            db = db.db,
            block = DispatchAction(db, notification, 3),
        )
    }
}
