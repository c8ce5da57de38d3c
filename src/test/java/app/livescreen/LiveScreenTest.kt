package app.livescreen

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.core.view.children
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.autoplay.screen.AutoPlayScreen
import app.di.AppModule
import com.dortanix.tgrthaber.firebase.FirebaseViewModel
import com.dortanix.tgrthaber.presentation.autoplayscreen.AutoPlayViewModel
import com.dortanix.tgrthaber.presentation.livescreen.LiveScreenViewModel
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
class LiveScreenTest {
    private val compose = screenHost()

    @get:Rule
    val rules = withActivity(RuleChain.outerRule(StandInServer()).around(compose))

    /**
     * A getter, so each read asks ApplicationProvider again instead of holding one instance from
     * construction.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    private fun liveViewModel() = LiveScreenViewModel(
        ContentRepository(AppModule.provideApiService(AppModule.provideOkHttpClient())), FirebaseViewModel(), context
    )

    /**
     * Depth-first search for the first PlayerView; null when none is attached.
     */
    private fun playerView(view: View = compose.activity.window.decorView): PlayerView? =
        view as? PlayerView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { playerView(it) }

    @Test
    fun liveScreenHandsTheServersStreamToThePlayerAndShowsTheProgramme() {
        val model = liveViewModel()
        compose.mainClock.autoAdvance = false // the frame that runs with setContent measured the list mid-swap
        compose.setContent { LiveScreen("https://www.news.example/canli", rememberNavController(), model) }
        // Turned back on at once so the waits below advance the clock.
        compose.mainClock.autoAdvance = true
        compose.waitUntil(10_000) { model.state.value.detailData != null }
        // Lets the recompositions after the data arrives attach the PlayerView and its player.
        compose.waitForIdle()
        val player = playerView()!!.player!!
        val item = player.currentMediaItem!!.localConfiguration!!
        assertEquals(System.getProperty("tgrthaber.server") + "/live/stream.m3u8", item.uri.toString())
        assertEquals(MimeTypes.APPLICATION_M3U8, item.mimeType)
        assertNotEquals(Player.STATE_IDLE, player.playbackState) // prepared
        assertFalse(player.playWhenReady) // autoplay is off until it is set
        // Scrolls the lazy list until the programme entry is composed; the heading is checked
        // after.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasContentDescription("19:00 Ana Haber"))
        compose.onNodeWithText("YAYIN AKIŞI").assertExists()
    }

    @Test
    fun theAutoplaySettingIsKeptAndStartsTheStreamByItself() {
        compose.setContent { AutoPlayScreen(AutoPlayViewModel(context)) }
        // Picks "Açık"; a new AutoPlayViewModel then reads "on", proving the choice is stored, not
        // held in memory.
        compose.onNodeWithText("Açık").performClick()
        assertEquals("on", AutoPlayViewModel(context).getAutoPlayMode())
        val model = liveViewModel()
        // runBlocking: isAutoplay is read only after loadLiveStream has returned.
        runBlocking { model.loadLiveStream("/canli") }
        assertTrue(model.isAutoplay.value)
    }
}
