package app.browse

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.ui.components.WebViewCommon
import data.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebPageTest {
    @get:Rule(order = 0)
    val server = StandInServer()

    @get:Rule(order = 1)
    val activity = ComponentActivityRule()

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Depth-first search of the view tree for the first WebView; null when the tree holds none.
     */
    private fun View.webView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }

    @Test
    fun webPageLoadsItsUrlAndReportsWhetherItIsMaviKadin() {
        val url = System.getProperty("tgrthaber.server") + "/mavikadin/ornek-sayfa"
        val reported = mutableListOf<Boolean>()
        compose.setContent { WebViewCommon(url, containMaviKadin = { reported += it }) }
        compose.waitForIdle()

        val webView = compose.activity.window.decorView.webView()!!
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // Exactly one report, with true, for this url.
        assertEquals(listOf(true), reported)
    }
}
