/*
 * Room database type whose single DAO accessor is implemented by BookmarkDatabase_Impl. The
 * converter classes listed below are registered so entity fields of those types can be stored as
 * column values and read back.
 */
package com.dortanix.tgrthaber.data.local

import androidx.annotation.Keep
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.bookmark.db.BookmarkDao
import app.bookmark.db.NotificationJsonHolder
import app.bookmark.db.WidgetJsonHolder

@TypeConverters(
    ImageTypeConverter::class,
    WriterTypeConverter::class,
    LinkTypeConverter::class,
    WidgetJsonHolder::class,
    NotificationJsonHolder::class
)
@Keep
abstract class BookmarkDatabase: RoomDatabase() {
    abstract fun getBookmarkDao(): BookmarkDao
}
