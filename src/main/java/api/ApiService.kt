package api

import com.dortanix.tgrthaber.domain.model.CategoryScoreItem
import com.dortanix.tgrthaber.domain.model.OrderedResponse
import com.dortanix.tgrthaber.domain.model.CommentItemResponse
import com.dortanix.tgrthaber.domain.model.CommentRequest
import com.dortanix.tgrthaber.domain.model.DetailResponse
import com.dortanix.tgrthaber.domain.model.DrawerMenuItems
import com.dortanix.tgrthaber.domain.model.HomeData
import com.dortanix.tgrthaber.domain.model.Notifications
import com.dortanix.tgrthaber.domain.model.Stats
import com.dortanix.tgrthaber.domain.model.UserInfo
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The news site's API. Pages are the site's own paths asked for as JSON
 * (response_type=json&is_mobile=1&new_type=1); paths starting with "/" resolve against the base
 * URL. Calls returning [Response] leave status handling to the caller; calls returning
 * [ApiResponse] give the status and the decoded data.
 */
interface ApiService {

    /** The home page: its widgets and the notification topics. */
    @GET("/")
    suspend fun fetchHomeData(
        @Query("response_type") responseType: String = "json",
        @Query("is_mobile") isMobile: Int = 1,
        @Query("new_type") newType: Int = 1
    ): ApiResponse<HomeData>

    /** The home page as a raw response, read by the settings for its notification topics. */
    @GET("/")
    suspend fun fetchNotifications(
        @Query("response_type") responseType: String = "json",
        @Query("is_mobile") isMobile: Int = 1,
        @Query("new_type") newType: Int = 1
    ): Response<HomeData>

    /** Breaking news (son dakika), kept in HomeDataStore for the breaking news bars. */
    @GET("/son-dakika")
    suspend fun fetchHomeJson(
        @Query("response_type") responseType: String,
        @Query("is_mobile") isMobile: Int,
        @Query("new_type") newType: Int
    ): ApiResponse<HomeData>

    /** Breaking news, as the category screen reads it. */
    @GET("/son-dakika")
    suspend fun fetchJson(
        @Query("response_type") responseType: String,
        @Query("is_mobile") isMobile: Int,
        @Query("new_type") newType: Int
    ): ApiResponse<HomeData>

    /** Breaking news, as the son dakika screen reads it. */
    @GET("/son-dakika")
    suspend fun getDravanex(
        @Query("response_type") responseType: String,
        @Query("is_mobile") isMobile: Int,
        @Query("new_type") newType: Int
    ): Response<HomeData>

    /** One page of a category's list; [url] is the category's path. */
    @GET
    suspend fun fetchPage(
        @Url url: String,
        @Query("p") page: Int,
        @Query("response_type") responseType: String = "json",
        @Query("is_mobile") isMobile: Int = 1,
        @Query("new_type") newType: Int = 1
    ): ApiResponse<HomeData>

    /** Any page of the site by its path, e.g. "/gundem" or an article's seo. */
    @GET
    suspend fun fetchUrl(
        @Url url: String,
        @Query("response_type") responseType: String = "json",
        @Query("is_mobile") isMobile: Int = 1,
        @Query("new_type") newType: Int = 1
    ): ApiResponse<HomeData>

    /** The live stream page ("/canli"): stream address and programme. */
    @GET
    suspend fun getLiveDetail(
        @Url seo: String,
        @Query("response_type") responseType: String = "json",
        @Query("is_mobile") isMobile: Int = 1,
        @Query("new_type") newType: Int = 1
    ): Response<HomeData>

    /** An article with its previous and next articles; [url] is the article's path. */
    @GET
    suspend fun getArticleDetail(
        @Url url: String,
        @Query("response_type") responseType: String = "json",
        @Query("is_mobile") isMobile: Int = 1,
        @Query("new_type") newType: Int = 1
    ): Response<DetailResponse>

    @GET("/arama-sonuc")
    suspend fun search(
        @Query("keyword") query: String,
        @Query("p") page: Int,
        @Query("response_type") appName: String,
        @Query("show_description") showDescription: Int,
        @Query("show_content") showContent: Int
    ): Response<HomeData>

    /** The ordered-news page's news (type "orderedData"), each with its category as tagName. */
    @GET("/api/ordered-news")
    suspend fun fetchOrderedNews(
        @Query("type") type: String,
        @Query("p") page: Int
    ): OrderedResponse

    @GET("/api/category-score")
    suspend fun fetchCategoryScore(
        @Query("category_id") categoryId: String
    ): ApiResponse<List<CategoryScoreItem>>

    /** The drawer menu. */
    @GET("/api/menu")
    suspend fun fetchMenuItems(): ApiResponse<DrawerMenuItems>

    @GET("/api/MobileNotification")
    suspend fun getNotifications(
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): ApiResponse<Notifications>

    /** Registers the device for push, with the topics it chose. */
    @POST("/api/MobileNotification/register")
    suspend fun registerFcmToken(@Body userInfo: UserInfo): Response<CommentItemResponse>

    @POST("/api/comment")
    suspend fun submitComment(@Body request: CommentRequest): Response<CommentItemResponse>

    @POST("/api/stats")
    suspend fun sendStats(@Body stats: Stats): Response<ResponseBody>
}
