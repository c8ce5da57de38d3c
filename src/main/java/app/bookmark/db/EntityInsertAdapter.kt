/*
 * Turns bookmark-related entities into SQLite insert statements: createQuery picks an INSERT OR
 * REPLACE statement by adapterType, and bind fills its placeholders from one entity of the
 * matching type. Plain fields are bound directly, with null written as SQL NULL, Booleans as 1 or
 * 0 and numbers widened to Long. Image, writer and link fields pass through type converters, and
 * HomeData lists are encoded to JSON. All of these come from the owning BookmarkDaoImpl, so each
 * is fetched from the database once and reused. Room's EntityInsertionAdapter calls createQuery to
 * prepare the statement and bind for each entity inserted.
 */
package app.bookmark.db

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.dortanix.tgrthaber.data.local.BookmarkDatabase_Impl
import com.dortanix.tgrthaber.domain.model.DrawerMenuItems
import com.dortanix.tgrthaber.domain.model.HomeData
import com.dortanix.tgrthaber.domain.model.ItemA
import com.dortanix.tgrthaber.domain.model.NotificationItem
import com.dortanix.tgrthaber.domain.model.Widget
import kotlinx.serialization.builtins.ListSerializer

/**
 * Insert adapter for the Bookmark (0), DrawerMenuItems (1), NotificationItems (3) and HomeData
 * (2, and any other value) tables; [adapterType] selects the table.
 * Complex fields are written through the database's type converters and JSON holders.
 */
class EntityInsertAdapter(
    private val bookmarkDao: BookmarkDaoImpl,
    database: BookmarkDatabase_Impl,
    private val adapterType: Int
) : EntityInsertionAdapter<Any>(database) {

    /**
     * Column order in each statement must match the bind indices in bind(), which start at 1; adding
     * or reordering a column means shifting every later index.
     */
    override fun createQuery() = when (adapterType) {
        // 21 columns for ItemA. With OR REPLACE, a row that conflicts on a unique or primary key
        // is deleted and the new one is written in its place.
        0 -> "INSERT OR REPLACE INTO `Bookmark` (`clean_spotlight`,`description`,`direct_link`,`id`,`image`,`intro`,`label`,`manset_image_url`,`release_date`,`seo`,`title`,`title_entry`,`title_list`,`title_short`,`updated_at`,`intro_video_file`,`writer`,`icon`,`color`,`design_type`,`hour_min`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // 13 columns; links, social_accounts and information all hold the link converter's text
        // output.
        1 -> "INSERT OR REPLACE INTO `DrawerMenuItems` (`alias`,`blank_page`,`classes`,`colour`,`id`,`link`,`links`,`menu_id`,`seo`,`title`,`updated_at`,`social_accounts`,`information`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // 5 columns. This branch is taken only for adapterType 3, so type 2 falls to the HomeData
        // statement in the else branch.
        3 -> "INSERT OR REPLACE INTO `NotificationItems` (`id`,`title`,`topic_name`,`image`,`status`) VALUES (?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `HomeData` (`id`,`title`,`widgets`,`notification_items`,`homePage_masthead`,`homepage_square`,`homepage_sticky`) VALUES (?,?,?,?,?,?,?)"
    }

    /**
     * Binds one entity to the statement from createQuery(); the cast fails with ClassCastException if entity
     * is not the type that adapterType selects.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        // The branches must match createQuery's: 0, 1 and 3 are explicit, and every other value,
        // including 2, binds a HomeData.
        when (adapterType) {
            0 -> {
                val item = entity as ItemA
                // A nullable Boolean keeps three states: null becomes NULL, true becomes 1 and
                // false becomes 0.
                if (item.clean_spotlight == null) statement.bindNull(1) else statement.bindLong(1, if (item.clean_spotlight) 1L else 0L)
                if (item.description == null) statement.bindNull(2) else statement.bindString(2, item.description)
                if (item.direct_link == null) statement.bindNull(3) else statement.bindString(3, item.direct_link)
                // The id is widened with toLong for bindLong; an id of 42 binds as 42L.
                if (item.id == null) statement.bindNull(4) else statement.bindLong(4, item.id.toLong())

                // The image field is stored through its type converter
                val converter = bookmarkDao.getImageConverter()
                // Inside with, toString(item.image) resolves to the converter's one-argument
                // method, not Any.toString. A null result is stored as NULL.
                val convertedImage = with(converter) { toString(item.image) }
                if (convertedImage == null) statement.bindNull(5) else statement.bindString(5, convertedImage)

                if (item.intro == null) statement.bindNull(6) else statement.bindString(6, item.intro)
                if (item.label == null) statement.bindNull(7) else statement.bindString(7, item.label)
                if (item.manset_image_url == null) statement.bindNull(8) else statement.bindString(8, item.manset_image_url)
                if (item.release_date == null) statement.bindNull(9) else statement.bindLong(9, item.release_date.toLong())
                if (item.seo == null) statement.bindNull(10) else statement.bindString(10, item.seo)
                if (item.title == null) statement.bindNull(11) else statement.bindString(11, item.title)
                if (item.title_entry == null) statement.bindNull(12) else statement.bindString(12, item.title_entry)
                if (item.title_list == null) statement.bindNull(13) else statement.bindString(13, item.title_list)
                if (item.title_short == null) statement.bindNull(14) else statement.bindString(14, item.title_short)
                // updated_at is stored as an integer here, while the DrawerMenuItems branch binds
                // its updated_at as text.
                if (item.updated_at == null) statement.bindNull(15) else statement.bindLong(15, item.updated_at.toLong())
                if (item.intro_video_file == null) statement.bindNull(16) else statement.bindString(16, item.intro_video_file)

                // The writer field is stored through its type converter
                val writerConverter = bookmarkDao.getWriterConverter()
                // Same with-pattern as the image: the writer converter's toString turns the writer
                // value into text or null.
                val convertedWriter = with(writerConverter) { toString(item.writer) }
                if (convertedWriter == null) statement.bindNull(17) else statement.bindString(17, convertedWriter)

                if (item.icon == null) statement.bindNull(18) else statement.bindString(18, item.icon)
                if (item.color == null) statement.bindNull(19) else statement.bindString(19, item.color!!)
                if (item.design_type == null) statement.bindNull(20) else statement.bindLong(20, item.design_type!!.toLong())
                if (item.hour_min == null) statement.bindNull(21) else statement.bindString(21, item.hour_min!!)
            }
            1 -> {
                val item = entity as DrawerMenuItems
                if (item.alias == null) statement.bindNull(1) else statement.bindString(1, item.alias)
                if (item.blank_page == null) statement.bindNull(2) else statement.bindString(2, item.blank_page)
                if (item.classes == null) statement.bindNull(3) else statement.bindString(3, item.classes)
                if (item.colour == null) statement.bindNull(4) else statement.bindString(4, item.colour)
                if (item.id == null) statement.bindNull(5) else statement.bindLong(5, item.id.toLong())
                if (item.link == null) statement.bindNull(6) else statement.bindString(6, item.link)

                // Type converter for the link list in DrawerMenuItems
                val linkConverter = bookmarkDao.getLinkConverter()
                // fromLinkList renders the link list as text; null output leaves column 7 NULL.
                val convertedLinks = with(linkConverter) { fromLinkList(item.links) }
                if (convertedLinks == null) statement.bindNull(7) else statement.bindString(7, convertedLinks)

                if (item.menu_id == null) statement.bindNull(8) else statement.bindString(8, item.menu_id)
                if (item.seo == null) statement.bindNull(9) else statement.bindString(9, item.seo)
                if (item.title == null) statement.bindNull(10) else statement.bindString(10, item.title)
                if (item.updated_at == null) statement.bindNull(11) else statement.bindString(11, item.updated_at!!)

                // Additional list type converters in DrawerMenuItems
                val socialConverted = with(bookmarkDao.getLinkConverter()) { fromLinkList(item.social_accounts) }
                if (socialConverted == null) statement.bindNull(12) else statement.bindString(12, socialConverted)

                // information, like social_accounts above, goes through the same cached link
                // converter, so columns 7, 12 and 13 share one text format.
                val infoConverted = with(bookmarkDao.getLinkConverter()) { fromLinkList(item.information) }
                if (infoConverted == null) statement.bindNull(13) else statement.bindString(13, infoConverted)
            }
            3 -> {
                val item = entity as NotificationItem
                if (item.id == null) statement.bindNull(1) else statement.bindLong(1, item.id.toLong())
                if (item.title == null) statement.bindNull(2) else statement.bindString(2, item.title)
                if (item.topic_name == null) statement.bindNull(3) else statement.bindString(3, item.topic_name)
                if (item.image == null) statement.bindNull(4) else statement.bindString(4, item.image)
                // status == true maps true to 1 and false to 0; the null check before it already
                // sent null to NULL.
                if (item.status == null) statement.bindNull(5) else statement.bindLong(5, if (item.status == true) 1L else 0L)
            }
            else -> {
                val item = entity as HomeData
                if (item.id == null) statement.bindNull(1) else statement.bindLong(1, item.id!!.toLong())
                if (item.title == null) statement.bindNull(2) else statement.bindString(2, item.title)

                // Serializer-based JSON converter for List<Widget>
                val widgetJsonHolder = bookmarkDao.getWidgetJsonHolder()
                val widgetsList = item.widgets
                // A null list and an empty list both become NULL, so an empty widgets list reads
                // back the same as a missing one. A list of two widgets becomes a JSON array of
                // two objects.
                val encodedWidgets = if (widgetsList == null || widgetsList.isEmpty()) {
                    null
                } else {
                    // ListSerializer(Widget.serializer()) writes the whole list as one JSON array.
                    // The holder's ignoreUnknownKeys only affects decoding, not this encode.
                    widgetJsonHolder.json.encodeToString(
                        ListSerializer(Widget.serializer()),
                        widgetsList
                    )
                }
                if (encodedWidgets == null) statement.bindNull(3) else statement.bindString(3, encodedWidgets)

                // Serializer-based JSON converter for List<NotificationItem>
                val notificationJsonHolder = bookmarkDao.getNotificationJsonHolder()
                val notificationList = item.notification_items
                // Same rule as for widgets: a null or empty notification list binds NULL in column
                // 4.
                val encodedNotifications = if (notificationList == null || notificationList.isEmpty()) {
                    null
                } else {
                    notificationJsonHolder.json.encodeToString(
                        ListSerializer(NotificationItem.serializer()),
                        notificationList
                    )
                }
                if (encodedNotifications == null) statement.bindNull(4) else statement.bindString(4, encodedNotifications)

                // The three homepage flags are stored as 1, 0 or NULL, like the other nullable
                // Booleans.
                if (item.homePage_masthead == null) statement.bindNull(5) else statement.bindLong(5, if (item.homePage_masthead) 1L else 0L)
                if (item.homepage_square == null) statement.bindNull(6) else statement.bindLong(6, if (item.homepage_square) 1L else 0L)
                if (item.homepage_sticky == null) statement.bindNull(7) else statement.bindLong(7, if (item.homepage_sticky) 1L else 0L)
            }
        }
    }
}
