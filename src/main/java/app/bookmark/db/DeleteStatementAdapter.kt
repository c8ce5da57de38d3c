package app.bookmark.db

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.dortanix.tgrthaber.domain.model.DrawerMenuItems

/**
 * Deletes entities by id; [kind] 0 is the DrawerMenuItems table.
 */
class DeleteStatementAdapter(database: RoomDatabase, kind: Int) :
    EntityDeletionOrUpdateAdapter<DrawerMenuItems>(database) {
    override fun createQuery(): String = "DELETE FROM `DrawerMenuItems` WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: DrawerMenuItems) {
        if (entity.id == null) statement.bindNull(1) else statement.bindLong(1, entity.id.toLong())
    }
}
