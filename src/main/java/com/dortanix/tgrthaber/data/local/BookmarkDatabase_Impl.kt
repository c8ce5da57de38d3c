/*
 * Concrete Room database built on BookmarkDatabase. It wires one lazily created BookmarkDaoImpl,
 * the four tables it clears and watches, and an open helper that routes creation and open events
 * to BookmarkDatabaseCallback. Room calls createOpenHelper and createInvalidationTracker while the
 * database is being set up. Callers reach the data through getBookmarkDao.
 */
package com.dortanix.tgrthaber.data.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.bookmark.db.BookmarkDao
import app.bookmark.db.BookmarkDaoImpl
import app.bookmark.db.BookmarkDatabaseCallback
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

@Suppress("Unused", "ClassName", "NestedLambdaShadowedImplicitParameter")
class BookmarkDatabase_Impl : BookmarkDatabase() {
    /**
     * Created once, on the first getBookmarkDao call. The lazy initializer never yields null, so
     * the `!!` below cannot fail.
     */
    private val bookmarkDao: BookmarkDaoImpl? by lazy { BookmarkDaoImpl(this) }

    override fun clearAllTables() {
        // Room throws here when called on the main thread, so callers must clear from a background
        // thread.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // All four deletes share one transaction, so the tables are emptied together or not at
            // all.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `Bookmark`")
            _db.execSQL("DELETE FROM `DrawerMenuItems`")
            _db.execSQL("DELETE FROM `NotificationItems`")
            _db.execSQL("DELETE FROM `HomeData`")
            super.setTransactionSuccessful()
        } finally {
            // Runs even when a delete throws. The FULL checkpoint writes pending WAL pages into
            // the main file, so the later VACUUM can shrink it.
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        // These four names must match the tables cleared above, so observers of them are notified
        // when rows change. There are no shadow tables or views to map.
        return InvalidationTracker(this,
            shadowTablesMap,
            viewTables,
            "Bookmark",
            "DrawerMenuItems",
            "NotificationItems",
            "HomeData",
        )
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // BookmarkDatabaseCallback receives the create and open events. The two strings are passed
        // unchanged to RoomOpenHelper.
        val _openCallback = RoomOpenHelper(
            config,
            BookmarkDatabaseCallback(this),
            "a9840e8313ffa7ba831f9def7f7fd3cc",
            "5d17a51b2ad8924409aa07f140ec790c"
        )
        val result = SupportSQLiteOpenHelper.Configuration(
            context = config.context,
            name = config.name,
            callback = _openCallback,
            useNoBackupDirectory = false,
            allowDataLossOnRecovery = false
        )
        return config.sqliteOpenHelperFactory.create(result)
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // No auto-migrations, so any schema change needs a migration supplied elsewhere.
        return ArrayList<Migration>()
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        return HashMap<Class<*>, List<Class<*>>>().apply {
            // Room checks that every converter BookmarkDaoImpl needs has been registered before it
            // hands out the DAO.
            this.put(BookmarkDao::class.java, BookmarkDaoImpl.getRequiredConverters())
        }
    }

    override fun getBookmarkDao(): BookmarkDao {
        return bookmarkDao!!
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet<Class<out AutoMigrationSpec>>()
    }
}
