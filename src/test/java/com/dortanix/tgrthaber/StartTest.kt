package com.dortanix.tgrthaber

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app's start as Android runs it: the launcher intent, the splash, the home screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val server = StandInServer()

    private fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    private fun nodes(view: View): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return all(root(view)!!.semanticsOwner.rootSemanticsNode)
    }

    private fun texts(view: View): List<String> = nodes(view).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    private fun launch(intent: Intent): MainActivity {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.dortanix.tgrthaber.androidx-startup")
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun splashThenHomeWithTheLinkAndTopics() {
        val main = launch(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .putExtra("link", "https://www.newsapp.example/gundem/x").putExtra("topics", "spor")
        )
        idle(500)
        assertNull("the splash waits 2 s", shadowOf(main).nextStartedActivity)
        idle(2000)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        assertEquals("https://www.newsapp.example/gundem/x", next.getStringExtra("appLinkData"))
        assertEquals("spor", next.getStringExtra("topics"))
        assertTrue(main.isFinishing)
    }

    @Test
    fun homeShowsTheServersFeed() {
        launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle(3000)
        val feed = texts(home.window.decorView)
        assertTrue(feed.toString(), "Kentte yeni metro hattı açıldı" in feed)
    }
}
