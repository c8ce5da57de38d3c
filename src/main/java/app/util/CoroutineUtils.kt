package app.util

import androidx.room.RoomDatabase
import androidx.room.withTransaction

/**
 * Room's withTransaction commits when the block returns and rolls back if it throws.
 */
object CoroutineUtils {
    /**
     * Runs [block] in one database transaction of [db].
     */
    suspend fun <R> withTransaction(db: RoomDatabase, block: suspend () -> R): R = db.withTransaction(block)
}
