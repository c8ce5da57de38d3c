package app.di

import android.content.Context
import api.ApiResponse
import api.ApiService
import app.bookmark.db.BookmarkDao
import app.bookmark.db.NotificationJsonHolder
import app.bookmark.db.WidgetJsonHolder
import com.dortanix.tgrthaber.cozenkazanir.repository.CKApi
import com.dortanix.tgrthaber.data.local.BookmarkDatabase
import com.dortanix.tgrthaber.data.local.ImageTypeConverter
import com.dortanix.tgrthaber.data.local.LinkTypeConverter
import com.dortanix.tgrthaber.data.local.WriterTypeConverter
import androidx.room.Room
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The singletons the app's wiring hands out: the HTTP client, the two APIs and the bookmark
 * database.
 */
object AppModule {

    /**
     * Every request goes to the server named by the system property "tgrthaber.server" or else the
     * environment variable TGRTHABER_SERVER (e.g. http://127.0.0.1:8077), keeping its path and
     * query; with neither set, the code's own addresses stand.
     */
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val server = (System.getProperty("tgrthaber.server") ?: System.getenv("TGRTHABER_SERVER"))
                ?.takeIf { it.isNotBlank() }?.toHttpUrlOrNull()
            val request = chain.request()
            if (server == null) {
                chain.proceed(request)
            } else {
                val url = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
                chain.proceed(request.newBuilder().url(url).build())
            }
        }
        .build()

    fun provideApiService(client: OkHttpClient): ApiService = Retrofit.Builder()
        .baseUrl("https://www.news.example/")
        .client(client)
        .addCallAdapterFactory(ApiResponse.AdapterFactory())
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(ApiService::class.java)

    /** SendUser, the one body the contest API posts, is a plain class: Gson converts it. */
    fun provideCKApi(client: OkHttpClient): CKApi = Retrofit.Builder()
        .baseUrl("https://contest.quizapp.example/")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(CKApi::class.java)

    fun provideBookmarkDatabase(context: Context): BookmarkDatabase =
        Room.databaseBuilder(context, BookmarkDatabase::class.java, "bookmark_database")
            .addTypeConverter(ImageTypeConverter())
            .addTypeConverter(WriterTypeConverter())
            .addTypeConverter(LinkTypeConverter())
            .addTypeConverter(WidgetJsonHolder())
            .addTypeConverter(NotificationJsonHolder())
            .build()

    fun provideBookmarkDao(db: BookmarkDatabase): BookmarkDao = db.getBookmarkDao()
}
