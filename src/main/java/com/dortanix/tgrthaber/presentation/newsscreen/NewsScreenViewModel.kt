/*
 * Backs the article screen with a news state flow, a fullscreen flag and an autoplay flag fixed
 * once at construction from the autoplay preference. Loading an article, posting a comment and
 * sending statistics are each handed to an action object (LoadArticleDetail, SubmitComment,
 * SendStats). Each one receives this view model and is invoked at once. loadDetail separately
 * decodes a stored detail.json. sendStats assembles the Stats payload from the device, the article
 * and a session id kept for the life of this instance.
 */
package com.dortanix.tgrthaber.presentation.newsscreen

import android.annotation.SuppressLint
import android.content.Context
import android.content.Context.MODE_PRIVATE
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.dortanix.tgrthaber.domain.model.DetailResponse
import com.dortanix.tgrthaber.firebase.FirebaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import data.ContentRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import app.newsscreen.LoadArticleDetail
import app.newsscreen.NewsScreenState
import app.newsscreen.SendStats
import app.newsscreen.SubmitComment
import android.os.Build
import com.dortanix.tgrthaber.domain.model.Article
import com.dortanix.tgrthaber.domain.model.CommentRequest
import com.dortanix.tgrthaber.domain.model.Content
import com.dortanix.tgrthaber.domain.model.IDs
import com.dortanix.tgrthaber.domain.model.Stats
import com.dortanix.tgrthaber.domain.model.UserStats
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import storage.FileStorage
import javax.inject.Inject

@HiltViewModel
class NewsScreenViewModel @Inject constructor(
    val repository: ContentRepository,
    bookmarkRepository: ContentRepository,
    firebaseViewModel: FirebaseViewModel,
    @ApplicationContext val context: Context,
) : ViewModel() {

    val _state = MutableStateFlow(NewsScreenState())
    var state: StateFlow<NewsScreenState> = _state

    val fullscreen = mutableStateOf(false)

    private fun setFullscreen(value: Boolean) {
        fullscreen.value = value
    }

    fun updateStateFullscreen(value: Boolean) {
        _state.update {
            it.copy(commentSuccess = value)
        }
    }
    val json = Json { ignoreUnknownKeys = true }

    /**
     * The preferences file and the key read in init are both named autoplay, and the value is read
     * only once, at construction.
     */
    @SuppressLint("CommitPrefEdits")
    private val sharedPreferences = context.getSharedPreferences("autoplay", MODE_PRIVATE)

    /**
     * Whether the article's video starts by itself: the autoplay setting, read as the live screen
     * reads it ("on", "off", "wifi").
     */
    private val _autoplay =
        MutableStateFlow(false)
    val autoplay = _autoplay

    private fun setIsAutoplay(status: Boolean) {
        _autoplay.value = status
    }

    init {
        // A missing value counts as off. on enables autoplay; wifi enables it only if the network
        // state name is WIFI at construction and is not re-checked afterwards; off or any other
        // value leaves it false.
        when (sharedPreferences.getString("autoplay", "off") ?: "off") {
            "on" -> setIsAutoplay(true)
            "wifi" -> setIsAutoplay(app.network.NetWorkController.getInstance().currentNetworkConnectionState.value.name == "WIFI")
        }
    }

     fun loadDetail(): DetailResponse? {
        val json = FileStorage.readFile(context, "detail.json")
        // A missing or blank file and a file that fails to decode both give null, so callers can't
        // tell these cases apart.
        return if(json.isNullOrBlank()) {
            null
        } else{
            try {
                // this.json names the parser field, because the local json holds the file text.
                this.json.decodeFromString(DetailResponse.serializer(), json)
            }catch (e: Exception) {
                null
            }
        }
    }

    /** Loads the article at [url] (with its neighbours) into the state. */
    suspend fun getDetail(url: String) {
        LoadArticleDetail(this, url)()
    }

    /** Posts a comment or a reply; the answer's message and success go into the state. */
    suspend fun sendComment(request: CommentRequest) {
        SubmitComment(this, request)()
    }

    /** Sends the page-view statistics of [article], shown as page [order] of the slider. */
    suspend fun sendStats(article: Article, order: Int) {
        // Screen and page sizes below both come from these display metrics, in pixels.
        val metrics = context.resources.displayMetrics
        // The session id in IDs is shared by every call on this instance, while the last IDs field
        // is a fresh UUID on each call. userTime is local device time with no offset, formatted
        // with Locale.ROOT so it doesn't follow the user's language; the zone id goes separately
        // in timezone.
        val stats = Stats(
            iDs = IDs(context.packageName, "1", "0", sessionId, UUID.randomUUID().toString()),
            pageDisplayOrder = order,
            cookieDomain = "",
            userTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(Date()),
            loadTime = 0,
            url = article.url ?: "",
            refererURL = "",
            language = Locale.getDefault().language,
            pageType = "article",
            platform = "app",
            device = Build.MODEL ?: "",
            os = "Android ${Build.VERSION.RELEASE}",
            browser = "",
            screenWidth = metrics.widthPixels,
            screenHeight = metrics.heightPixels,
            pageWidth = metrics.widthPixels,
            pageHeight = metrics.heightPixels,
            networkType = "",
            networkDownlink = 0,
            networkRtt = 0,
            timezone = TimeZone.getDefault().id,
            user = UserStats("0", "", ""),
            content = Content(
                contentID = article.id,
                title = article.title,
                genre = article.genre?.toString(),
                category = article.tagName,
                author = article.authorName,
                url = article.url,
                publishDate = article.datetime,
                titleCharCount = article.title?.length,
                descriptionCharCount = article.description?.length,
                textCharCount = article.text?.length,
                source = article.sourceName,
                reviewCount = article.reviews?.size,
                photoCount = article.galleryNews?.data?.size,
                language = article.language
            ),
            duration = 0,
            scrollDepth = 0,
            clickCountInner = 0,
            clickCountOuter = 0
        )
        // The built payload is passed to SendStats along with this view model, and invoking it
        // does the sending.
        SendStats(stats, this)()
    }

    /**
     * Set when the view model is constructed, so it exists before any sendStats call even though
     * it is declared after the method.
     */
    private val sessionId = UUID.randomUUID().toString()
}
