package app.bookmark.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Reused delete statements; [kind] picks the table: 0 Bookmark, 1 DrawerMenuItems, 2 HomeData
 * (all rows), 3 one bookmark by id.
 */
class SharedStatement(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = when (kind) {
        0 -> "DELETE FROM `Bookmark`"
        1 -> "DELETE FROM `DrawerMenuItems`"
        2 -> "DELETE FROM `HomeData`"
        else -> "DELETE FROM `Bookmark` WHERE `id` = ?"
    }
}
