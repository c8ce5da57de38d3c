package com.dortanix.tgrthaber

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.startup.InitializationProvider
import com.dortanix.tgrthaber.presentation.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command's device: not a *Test class, so `mvn test` skips it; ./start.sh runs it.
 * Launches MainActivity with the launcher intent (extras from -Dapp.extras="link=...,topics=...",
 * a data URI from -Dapp.data=...), follows the activities the app starts, prints the screen (texts,
 * [descriptions], (clickable) nodes) and then takes the steps in -Dapp.steps, separated by ';':
 *   tap:TEXT   tap the clickable node showing TEXT (or with that description)
 *   type:TEXT=VALUE   put VALUE into the text field showing TEXT (empty TEXT: the first field)
 *   enter:TEXT   the keyboard's action (search, send) on that field
 *   scroll[:PX]   scroll the first scrollable node down (negative: up)
 *   back   the back key
 *   wait:SECONDS   let the app work (network, timers)
 *   png:FILE   write a picture of the screen
 * -Dapp.log=true prints the app's log as well.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRunner {
    private lateinit var activity: Activity

    private fun idle(millis: Long = 300) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            follow()
        } while (System.currentTimeMillis() < end)
    }

    /** Starts the activity of this app that the current one asked for, as Android would. */
    private fun follow() {
        val next = shadowOf(activity).nextStartedActivity ?: return
        val component = next.component
        if (component == null || component.packageName != activity.packageName) {
            println(">>> the app sends an intent: $next ${next.extras?.keySet()?.associateWith { next.extras?.get(it) } ?: ""} ${next.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: ""}")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<out Activity>
        println(">>> ${activity.javaClass.simpleName} starts ${cls.simpleName} ${next.extras?.keySet()?.associateWith { next.extras?.get(it) } ?: ""}")
        activity = Robolectric.buildActivity(cls, next).setup().get()
    }

    private fun compose(v: View): ViewRootForTest? {
        if (v is ViewRootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) compose(v.getChildAt(i))?.let { return it }
        return null
    }

    // The topmost window first: a dialog or a popup menu is a window of its own over the activity's.
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { c ->
        val g = c.getMethod("getInstance").invoke(null)
        (c.getDeclaredField("mViews").apply { isAccessible = true }.get(g) as List<View>).toList()
    }

    private fun root(): SemanticsNode? = (windows().filter { it.isAttachedToWindow }.asReversed().firstNotNullOfOrNull { compose(it) }
        ?: compose(activity.window.decorView))?.semanticsOwner?.rootSemanticsNode

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    private fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)))
            .map(AnnotatedString::text) + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun print(title: String) {
        val out = StringBuilder("----- $title (${activity.javaClass.simpleName}) -----\n")
        fun walk(n: SemanticsNode, depth: Int) {
            val c = n.config
            val parts = listOfNotNull(
                c.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { "\"$it\"" },
                c.getOrNull(SemanticsProperties.EditableText)?.let { "field: \"$it\"" },
                c.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ") { "[$it]" },
                if (c.getOrNull(SemanticsActions.OnClick) != null) "(clickable)" else null,
            )
            if (parts.isNotEmpty()) out.append("  ".repeat(depth)).append(parts.joinToString(" ")).append('\n')
            n.children.forEach { walk(it, depth + if (parts.isEmpty()) 0 else 1) }
        }
        root()?.let { walk(it, 0) } ?: out.append("(no Compose content)\n")
        println(out)
    }

    private fun find(label: String, action: (SemanticsNode) -> Boolean): SemanticsNode =
        root()?.let(::all)?.firstOrNull { n -> action(n) && (label.isEmpty() || texts(n).any { it.contains(label) }) }
            ?: error("nothing on the screen matches \"$label\"")

    private fun step(s: String) {
        val (verb, arg) = s.split(":", limit = 2).let { it[0].trim() to it.getOrElse(1) { "" } }
        println(">>> $s")
        when (verb) {
            "tap" -> find(arg) { it.config.getOrNull(SemanticsActions.OnClick) != null }
                .config[SemanticsActions.OnClick].action!!.invoke()
            "type" -> {
                val (label, value) = arg.split("=", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                find(label) { it.config.getOrNull(SemanticsActions.SetText) != null }
                    .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
            }
            "enter" -> find(arg) { it.config.getOrNull(SemanticsActions.OnImeAction) != null }
                .config[SemanticsActions.OnImeAction].action!!.invoke()
            "scroll" -> find("") { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                .config[SemanticsActions.ScrollBy].action!!.invoke(0f, arg.ifEmpty { "800" }.toFloat())
            "back" -> (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            "wait" -> idle((arg.ifEmpty { "1" }.toDouble() * 1000).toLong())
            "png" -> {
                val view = activity.window.decorView
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                File(arg).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("wrote $arg")
            }
            else -> error("unknown step $s")
        }
        idle()
        print("after $s")
    }

    @Test
    fun run() {
        if (System.getProperty("app.log").toBoolean()) org.robolectric.shadows.ShadowLog.stream = System.out
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.dortanix.tgrthaber", MainActivity::class.java.name)
        System.getProperty("app.data")?.takeIf { it.isNotEmpty() }?.let { intent.data = Uri.parse(it) }
        System.getProperty("app.extras")?.split(",")?.filter { "=" in it }?.forEach {
            val (k, v) = it.split("=", limit = 2)
            intent.putExtra(k.trim(), v)
        }
        // as the device does at the app's start: the manifest's androidx.startup provider
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.dortanix.tgrthaber.androidx-startup")
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        print("start")
        // the splash waits 2 s, then the home screen loads from the server
        idle(2500)
        idle(2000)
        print("home")
        System.getProperty("app.steps").orEmpty().split(";").map(String::trim).filter(String::isNotEmpty).forEach(::step)
    }
}
