package app.newsscreen

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.core.view.children
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.di.AppModule
import app.ui.components.NewsDetail
import com.dortanix.tgrthaber.firebase.FirebaseViewModel
import com.dortanix.tgrthaber.presentation.bookmarkscreen.BookmarkScreenViewModel
import com.dortanix.tgrthaber.presentation.newsscreen.NewsScreenViewModel
import com.dortanix.tgrthaber.presentation.textsizescreen.TextSizeViewModel
import data.ContentRepository
import data.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import screens.screenHost
import screens.withActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArticleLiveBlogAndVideoTest {
    private val compose = screenHost()

    @get:Rule
    val rules = withActivity(RuleChain.outerRule(StandInServer()).around(compose))

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * lazy, so the repositories are built inside the test after the rules have run, not when the
     * class is constructed.
     */
    private val remote by lazy { ContentRepository(AppModule.provideApiService(AppModule.provideOkHttpClient())) }
    private val local by lazy { ContentRepository(AppModule.provideBookmarkDao(AppModule.provideBookmarkDatabase(app))) }

    /** The server's article as the article pager's page draws it (the page shown). */
    private fun open(seo: String, autoplay: Boolean = false) {
        val article = runBlocking { remote.apiService.getArticleDetail(seo).body()!!.data!!.article!! }
        // A fresh page each call, with its own remembered state.
        compose.setContent {
            NewsDetail(article, rememberNavController(), remember { mutableStateOf(NewsScreenState()) }, autoplay, true, 0,
                BookmarkScreenViewModel(local), {}, {}, TextSizeViewModel(app))
        }
    }

    private fun playerView(view: View = compose.activity.window.decorView): PlayerView? =
        view as? PlayerView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { playerView(it) }

    @Test
    fun aLiveBlogArticleShowsItsEntries() {
        open("/spor/kupa-finali-canli-anlatim-303")
        compose.onNodeWithText("Final başladı").assertExists()
        // The later entry is off screen until the list scrolls to it.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("İlk yarı bitti"))
        compose.onNodeWithText("Takımlar soyunma odasına 1-0 skorla gitti.").assertExists()
    }

    @Test
    fun anArticlesVideoGoesToThePlayerAndStartsWithAutoplayOn() {
        // the autoplay setting is on: the article's view model hands it on to the page
        app.getSharedPreferences("autoplay", 0).edit().putString("autoplay", "on").commit()
        // The flag is read from a fresh NewsScreenViewModel, so the test goes through the stored
        // setting rather than passing true directly.
        open("/spor/derbinin-ozeti-izlemeye-acildi-304", NewsScreenViewModel(remote, local, FirebaseViewModel(), app).autoplay.value)
        // Lets the player's view attach before the tree is searched.
        compose.waitForIdle()
        val player = playerView()!!.player!!
        assertEquals(System.getProperty("tgrthaber.server") + "/videos/derbi-ozeti.m3u8",
            player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertNotEquals(Player.STATE_IDLE, player.playbackState) // prepared
        // Starts by itself: the page was handed autoplay on.
        assertTrue(player.playWhenReady)
    }

    @Test
    fun anArticleTheServerDoesNotHaveEndsTheLoading() {
        // nothing saved from an earlier article either
        val viewModel = NewsScreenViewModel(remote, local, FirebaseViewModel(), app)
        runBlocking { viewModel.getDetail("/gundem/kaldirilan-haber-999") }
        assertFalse(viewModel.state.value.isLoading)
    }
}
