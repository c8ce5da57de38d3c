package app.bookmark.db

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dortanix.tgrthaber.data.local.BookmarkDatabase_Impl

/**
 * Creates the database's four tables, with the columns the insert adapters write.
 */
class BookmarkDatabaseCallback(database: BookmarkDatabase_Impl) : RoomOpenHelper.Delegate(1) {
    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Bookmark` (`clean_spotlight` INTEGER, `description` TEXT, `direct_link` TEXT, `id` INTEGER, `image` TEXT, `intro` TEXT, `label` TEXT, `manset_image_url` TEXT, `release_date` INTEGER, `seo` TEXT, `title` TEXT, `title_entry` TEXT, `title_list` TEXT, `title_short` TEXT, `updated_at` INTEGER, `intro_video_file` TEXT, `writer` TEXT, `icon` TEXT, `color` TEXT, `design_type` INTEGER, `hour_min` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `DrawerMenuItems` (`alias` TEXT, `blank_page` TEXT, `classes` TEXT, `colour` TEXT, `id` INTEGER, `link` TEXT, `links` TEXT, `menu_id` TEXT, `seo` TEXT, `title` TEXT, `updated_at` TEXT, `social_accounts` TEXT, `information` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationItems` (`id` INTEGER, `title` TEXT, `topic_name` TEXT, `image` TEXT, `status` INTEGER, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `HomeData` (`id` INTEGER, `title` TEXT, `widgets` TEXT, `notification_items` TEXT, `homePage_masthead` INTEGER, `homepage_square` INTEGER, `homepage_sticky` INTEGER, PRIMARY KEY(`id`))")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `Bookmark`")
        db.execSQL("DROP TABLE IF EXISTS `DrawerMenuItems`")
        db.execSQL("DROP TABLE IF EXISTS `NotificationItems`")
        db.execSQL("DROP TABLE IF EXISTS `HomeData`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) {}

    override fun onOpen(db: SupportSQLiteDatabase) {}

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
        RoomOpenHelper.ValidationResult(true, null)
}
