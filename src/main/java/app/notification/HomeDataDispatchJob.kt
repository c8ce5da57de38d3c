/*
 * Job that runs as a suspend function of a coroutine scope; invoke ignores the scope, and run
 * hands CoroutineUtils.withTransaction the bookmark database plus a DispatchAction for one
 * HomeData.
 */
package app.notification

import app.bookmark.db.BookmarkDaoImpl
import app.core.DispatchAction
import app.util.CoroutineUtils
import data.ContentRepository
import kotlinx.coroutines.CoroutineScope
import com.dortanix.tgrthaber.domain.model.HomeData

class HomeDataDispatchJob(
    private val owner: ContentRepository,
    private val homeData: HomeData,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Throws ClassCastException if the DAO is any other implementation.
        val db = owner.bookmarkDao as BookmarkDaoImpl
        CoroutineUtils.withTransaction(
            db = db.db,
            block = DispatchAction(db, homeData, 4),
        )
    }
}
