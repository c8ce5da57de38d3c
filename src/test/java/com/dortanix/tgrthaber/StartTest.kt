package com.dortanix.tgrthaber

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.InitializationProvider
import com.dortanix.tgrthaber.presentation.HomeActivity
import com.dortanix.tgrthaber.presentation.MainActivity
import data.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import com.dortanix.tgrthaber.ScreenDevice.nodes
import com.dortanix.tgrthaber.ScreenDevice.texts
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app's start as Android runs it: the launcher intent, the splash, the home screen. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
// the splash's delay must run first in the JVM, before another test has used Compose's main dispatcher
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val server = StandInServer()

    /**
     * The decor view that idle() measures and lays out after every step. It stays null in the
     * splash test, so nothing is measured there.
     */
    private var shown: View? = null

    private fun idle(millis: Long) = ScreenDevice.idle(millis, shown)

    private fun launch(intent: Intent): MainActivity {
        // Runs androidx.startup's initializers, as the process start would, before the activity is
        // built.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.dortanix.tgrthaber.androidx-startup")
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun splashThenHomeWithTheLinkAndTopics() {
        // The launcher intent's link and topics extras must reach HomeActivity as appLinkData and
        // topics.
        val main = launch(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .putExtra("link", "https://www.newsapp.example/gundem/x").putExtra("topics", "spor")
        )
        // Nothing has started at first; only after 2000 ms more is the splash's delay surely over.
        idle(500)
        assertNull("the splash waits 2 s", shadowOf(main).nextStartedActivity)
        idle(2000)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        assertEquals("https://www.newsapp.example/gundem/x", next.getStringExtra("appLinkData"))
        assertEquals("spor", next.getStringExtra("topics"))
        // The splash finishes itself, so Back from home doesn't return to it.
        assertTrue(main.isFinishing)
    }

    @Test
    fun theHomeScreenShowsTheServersFeedAndTheDrawersMenu() {
        launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        // HomeActivity is built directly, not from the splash's intent, so it starts without
        // appLinkData or topics.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shown = home.window.decorView
        // Enough for the feed's request to be answered and its list composed.
        idle(3000)
        val feed = texts(home.window.decorView)
        assertTrue(feed.toString(), "Kentte yeni metro hattı açıldı" in feed)
        tap(home.window.decorView, "Menü")
        // The header's description may appear more than once, so the last one marks the drawer. If
        // it were absent, lastIndexOf gives -1 and the slice starts at the first text.
        val drawer = texts(home.window.decorView)
        // below the drawer's header: the search field, the categories with the games entry and
        // the links of the server's menu
        assertEquals(
            listOf("newsportal.example'da arayın", "Ara", "Kategoriler", "Oyunlar", "Gündem", "Ekonomi", "Spor", "Yazarlar", "Canlı Haber", "Çözen Kazanır"),
            drawer.drop(drawer.lastIndexOf("Kuzey Medya ana sayfa") + 1).take(10)
        )
        // the menu's live entry opens the live screen (its player, fullscreen and share)
        tap(home.window.decorView, "Canlı Haber")
        assertTrue("Tam Ekran" in texts(home.window.decorView))
        tap(home.window.decorView, "Menü")
        // then, further down the drawer's list, the settings entry
        scrollDrawer(home.window.decorView, 800f, "Kategoriler")
        tap(home.window.decorView, "Uygulama Ayarları")
        assertTrue("Bildirim ayarları" in texts(home.window.decorView))
        tap(home.window.decorView, "Geri")
        tap(home.window.decorView, "Menü")
        // Scrolls back by the same 800 so the games entry near the top can be found again.
        scrollDrawer(home.window.decorView, -800f, "Uygulama Ayarları")
        tap(home.window.decorView, "Oyunlar")
        // the games page: its first card, untitled, opens 2048
        tap(home.window.decorView, null)
        assertTrue("Yeni Oyun" in texts(home.window.decorView))
    }

    @Test
    fun theSitesLinksOpenTheApp() {
        // Resolves through the merged manifest only; nothing is started. MATCH_DEFAULT_ONLY, as
        // startActivity uses, needs CATEGORY_DEFAULT on the filter.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.newsapp.example/gundem/x")).addCategory(Intent.CATEGORY_BROWSABLE)
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY)
        assertEquals(MainActivity::class.java.name, resolved?.activityInfo?.name)
    }

    private fun scrollDrawer(view: View, dy: Float, shown: String) {
        // Starts at the node whose first text is shown and climbs to the nearest ancestor that can
        // scroll. Throws if no node or ancestor fits.
        var list = nodes(view).first { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == shown }
        while (SemanticsActions.ScrollBy !in list.config) list = list.parent!!
        // A positive dy moves toward later entries, a negative one back up.
        list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, dy)
        idle(500)
    }

    private fun tap(view: View, label: String?) {
        // The first clickable node in tree order whose texts or descriptions include label. Throws
        // NoSuchElementException when none does.
        nodes(view).first { n ->
            SemanticsActions.OnClick in n.config && (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).let { if (label == null) it.isEmpty() else label in it }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // A second, so the click's screen change or request shows in the tree before the next
        // read.
        idle(1000)
    }
}
