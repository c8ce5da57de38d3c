/*
 * Implements the bookmark DAO on Room by running each suspend call through CoroutinesRoom.execute
 * on db. Reads share one helper that passes a SQL string and a numeric kind to
 * BookmarkQueryCallable and casts the result to the caller's return type. Saves share another
 * helper that runs an EntityInsertAdapter inside a transaction. The adapters receive this DAO so
 * that, while binding rows, they can fetch the type converters and JSON holders it caches lazily
 * under a lock. Bookmark add and delete use BookmarkWriteCallable instead.
 */
package app.bookmark.db

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.dortanix.tgrthaber.data.local.BookmarkDatabase_Impl
import com.dortanix.tgrthaber.data.local.ImageTypeConverter
import com.dortanix.tgrthaber.data.local.LinkTypeConverter
import com.dortanix.tgrthaber.data.local.WriterTypeConverter
import com.dortanix.tgrthaber.domain.model.DrawerMenuItems
import com.dortanix.tgrthaber.domain.model.HomeData
import com.dortanix.tgrthaber.domain.model.ItemA
import com.dortanix.tgrthaber.domain.model.NotificationItem
import java.util.concurrent.Callable

/**
 * Implementation of [BookmarkDao] backed by the generated Room database.
 * Holds the insert adapters and shared statements and caches the database type converters.
 */
class BookmarkDaoImpl(
    @JvmField val db: BookmarkDatabase_Impl
) : BookmarkDao {
    @JvmField val insertAdapter_ItemA: EntityInsertAdapter
    private val insertAdapter_DrawerMenuItems: EntityInsertAdapter
    private val deleteAdapter_DrawerMenuItems: DeleteStatementAdapter
    private val insertAdapter_HomeData: EntityInsertAdapter
    private val insertAdapter_NotificationItem: EntityInsertAdapter
    private val deleteAllPreparedStatement_ItemA = SharedStatement(db, 0)
    private val deleteAllPreparedStatement_DrawerMenuItems = SharedStatement(db, 1)
    private val deleteAllPreparedStatement_HomeData = SharedStatement(db, 2)
    /**
     * Deletes one bookmark by id; BookmarkWriteCallable binds the id.
     */
    @JvmField val sharedStatement = SharedStatement(db, 3)

    /**
     * Adapter numbers pick the table in EntityInsertAdapter: 0 is Bookmark, 1 is DrawerMenuItems,
     * 2 is HomeData and 3 is NotificationItems. Passing this here works only because the adapters
     * call the converter getters while binding, not while being built. The cache fields below are
     * initialized after this block, so a getter called here would have its cached value reset to
     * null.
     */
    init {
        this.insertAdapter_ItemA = EntityInsertAdapter(this, db, 0)
        this.insertAdapter_DrawerMenuItems = EntityInsertAdapter(this, db, 1)
        this.deleteAdapter_DrawerMenuItems = DeleteStatementAdapter(db, 0)
        this.insertAdapter_HomeData = EntityInsertAdapter(this, db, 2)
        this.insertAdapter_NotificationItem = EntityInsertAdapter(this, db, 3)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> read(sql: String, kind: Int): T {
        // The SQL has no placeholders, so zero bind arguments are acquired. The cast to T is
        // unchecked: if kind and the caller's declared type disagree, the ClassCastException shows
        // up where the result is used, not here.
        val query = RoomSQLiteQuery.acquire(sql, 0)
        return CoroutinesRoom.execute(db, false, createCancellationSignal(), BookmarkQueryCallable(this, query, kind)) as T
    }

    private suspend fun insert(adapter: EntityInsertAdapter, entity: Any) {
        // If adapter.insert throws, setTransactionSuccessful is skipped, and endTransaction in
        // finally then rolls the insert back.
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                adapter.insert(entity)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }

    override suspend fun getBookmarks(): List<ItemA> = read("SELECT * FROM `Bookmark`", 0)

    override suspend fun addBookmark(item: ItemA) {
        CoroutinesRoom.execute(db, true, BookmarkWriteCallable(this, item, 1))
    }

    override suspend fun deleteBookmark(item: ItemA) {
        CoroutinesRoom.execute(db, true, BookmarkWriteCallable(this, item, 0))
    }

    /**
     * LIMIT 1 reads at most one row, even if several rows with different ids were saved.
     */
    override suspend fun getDrawerMenuItems(): DrawerMenuItems? = read("SELECT * FROM `DrawerMenuItems` LIMIT 1", 1)

    override suspend fun saveDrawerMenuItems(items: DrawerMenuItems) = insert(insertAdapter_DrawerMenuItems, items)

    override suspend fun getNotificationItems(): List<NotificationItem> = read("SELECT * FROM `NotificationItems`", 2)

    override suspend fun saveNotificationItem(item: NotificationItem) = insert(insertAdapter_NotificationItem, item)

    override suspend fun getHomeData(): HomeData? = read("SELECT * FROM `HomeData` LIMIT 1", 3)

    override suspend fun saveHomeData(homeData: HomeData) = insert(insertAdapter_HomeData, homeData)

    // Type converters are fetched from the database on first use and cached
    private var imageConverter: ImageTypeConverter? = null
    private var writerConverter: WriterTypeConverter? = null
    private var linkConverter: LinkTypeConverter? = null
    private var widgetJsonHolder: WidgetJsonHolder? = null
    private var notificationJsonHolder: NotificationJsonHolder? = null

    /**
     * Synchronized so two threads cannot both fetch the converter; the first call stores it and
     * later calls return the cached instance. The other four getters follow the same pattern.
     */
    @Synchronized
    fun getImageConverter(): ImageTypeConverter {
        if (imageConverter == null) {
            imageConverter = db.getTypeConverter(ImageTypeConverter::class.java)
        }
        return imageConverter!!
    }

    @Synchronized
    fun getWriterConverter(): WriterTypeConverter {
        if (writerConverter == null) {
            writerConverter = db.getTypeConverter(WriterTypeConverter::class.java)
        }
        return writerConverter!!
    }

    @Synchronized
    fun getLinkConverter(): LinkTypeConverter {
        if (linkConverter == null) {
            linkConverter = db.getTypeConverter(LinkTypeConverter::class.java)
        }
        return linkConverter!!
    }

    @Synchronized
    fun getWidgetJsonHolder(): WidgetJsonHolder {
        if (widgetJsonHolder == null) {
            widgetJsonHolder = db.getTypeConverter(WidgetJsonHolder::class.java)
        }
        return widgetJsonHolder!!
    }

    @Synchronized
    fun getNotificationJsonHolder(): NotificationJsonHolder {
        if (notificationJsonHolder == null) {
            notificationJsonHolder = db.getTypeConverter(NotificationJsonHolder::class.java)
        }
        return notificationJsonHolder!!
    }

    companion object {
        /**
         * Lists the five converter classes that the getters above request from db, in the same
         * order.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = listOf(
            ImageTypeConverter::class.java,
            WriterTypeConverter::class.java,
            LinkTypeConverter::class.java,
            WidgetJsonHolder::class.java,
            NotificationJsonHolder::class.java
        )
    }
}
