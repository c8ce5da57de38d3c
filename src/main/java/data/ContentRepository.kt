package data

import android.content.Context
import android.provider.Settings
import api.ApiResponse
import api.ApiService
import app.bookmark.db.BookmarkDao
import app.notification.NotificationDispatchJob
import com.dortanix.tgrthaber.domain.model.HomeData
import com.dortanix.tgrthaber.domain.model.Notifications
import com.dortanix.tgrthaber.domain.model.NotificationItem
import com.dortanix.tgrthaber.domain.model.UserInfo
import retrofit2.Response

/**
 * The screens' one source of content, built two ways: over the API (remote) or over the bookmark
 * database (local). Each instance holds only its own side.
 */
class ContentRepository {
    /**
     * Only the constructor that is called sets its side. Reading the other side throws
     * UninitializedPropertyAccessException, so a local instance cannot call the remote methods,
     * and a remote one cannot call the local ones.
     */
    lateinit var apiService: ApiService
        private set
    lateinit var bookmarkDao: BookmarkDao
        private set

    constructor(apiService: ApiService) {
        this.apiService = apiService
    }

    constructor(bookmarkDao: BookmarkDao) {
        this.bookmarkDao = bookmarkDao
    }

    // Remote

    suspend fun getNotifications(limit: Int = 50, page: Int = 1): ApiResponse<Notifications> =
        apiService.getNotifications(limit, page)

    suspend fun getPageBySlug(seo: String): ApiResponse<HomeData> = apiService.fetchUrl(seo)

    suspend fun getHomeData(): Response<HomeData> = apiService.fetchNotifications()

    /**
     * Registers this device with the chosen notification topics ("A,B,").
     */
    suspend fun saveNotificationPreferences(
        context: Context,
        configKey: String,
        topics: String,
        appVersion: String?,
        osVersion: String
    ) {
        // ANDROID_ID becomes the deviceId sent with the topics, and it may be null where the
        // system gives none.
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        apiService.registerFcmToken(
            UserInfo(
                companyToken = configKey,
                device = "android",
                topics = topics,
                deviceId = deviceId,
                osVersion = osVersion,
                appVersion = appVersion
            )
        )
    }

    // Local

    suspend fun getNotificationItems(): List<NotificationItem> = bookmarkDao.getNotificationItems()

    suspend fun saveNotificationItems(items: List<NotificationItem>) {
        for (item in items) {
            // Each item gets its own NotificationDispatchJob, taken in list order; an empty list
            // does nothing.
            NotificationDispatchJob(this, item).run()
        }
    }
}
