package com.dortanix.tgrthaber

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The device's part in the tests that run the app's activities: time going on, the Compose screen read. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
object ScreenDevice {
    /** Both the app's clock (timers) and real time (the server's answers) go on by millis. */
    fun idle(millis: Long, shown: View? = null) {
        // The loop ends only when both real time and the looper's clock have moved by millis:
        // timers wait on the paused main looper, while the server answers in real time.
        val end = System.currentTimeMillis() + millis
        var advanced = 0L
        while (System.currentTimeMillis() < end || advanced < millis) {
            // The looper usually moves further than millis. With 20 ms sleeps, 500 real ms take
            // about 25 steps, some 1250 ms of its clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            advanced += 50
            Thread.sleep(20)
            // Compose measures on the frame's draw, which Robolectric doesn't do
            shown?.let { root(it)?.measureAndLayoutForTest() }
        }
    }

    /** The Compose root in a window's view tree. */
    fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    /**
     * Every semantics node under the Compose root, each parent before its children. Throws if the
     * view holds no Compose root.
     */
    fun nodes(view: View): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return all(root(view)!!.semanticsOwner.rootSemanticsNode)
    }

    /** The texts and descriptions on the screen, in order. */
    fun texts(view: View): List<String> = nodes(view).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }
}
