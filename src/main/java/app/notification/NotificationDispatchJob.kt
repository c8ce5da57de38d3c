/*
 * Suspend job over a coroutine scope whose run passes CoroutineUtils.withTransaction the bookmark
 * database and a DispatchAction built for one NotificationItem; invoke just calls run.
 */
package app.notification

import app.bookmark.db.BookmarkDaoImpl
import app.core.DispatchAction
import app.util.CoroutineUtils
import data.ContentRepository
import kotlinx.coroutines.CoroutineScope
import com.dortanix.tgrthaber.domain.model.NotificationItem

class NotificationDispatchJob(
    private val owner: ContentRepository,
    private val notification: NotificationItem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The cast throws ClassCastException when the repository's DAO is not BookmarkDaoImpl.
        val db = owner.bookmarkDao as BookmarkDaoImpl
        CoroutineUtils.withTransaction(
            db = db.db,
            block = DispatchAction(db, notification, 3),
        )
    }
}
