package com.dortanix.tgrthaber

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.startup.InitializationProvider
import com.dortanix.tgrthaber.firebase.PushNotificationService
import com.dortanix.tgrthaber.presentation.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration

/**
 * The start command's device: not a *Test class, so `mvn test` skips it; ./start.sh runs it.
 * Launches MainActivity with the launcher intent (extras from -Dapp.extras="link=...,topics=...",
 * a data URI from -Dapp.data=...), follows the activities the app starts, prints the screen (texts,
 * [descriptions], (clickable) nodes, the URLs of web pages) and then takes the steps in -Dapp.steps, separated by ';':
 *   tap:TEXT   tap the clickable node showing TEXT (or with that description)
 *   tapat:X,Y   a finger taps the screen at X,Y (window pixels; clickable nodes print theirs as @X,Y)
 *   drag:X1,Y1,X2,Y2   a finger presses at X1,Y1, moves to X2,Y2 and lifts (pull to refresh, swipes)
 *   type:TEXT=VALUE   put VALUE into the text field showing TEXT (empty TEXT: the first field)
 *   enter:TEXT   the keyboard's action (search, send) on that field
 *   scroll[:PX[:TEXT]]   scroll the first scrollable node (or the one holding TEXT) down (negative: up)
 *   back   the back key
 *   wait:SECONDS   let the app work (network, timers)
 *   png:FILE   write a picture of the screen
 *   push:KEY=VALUE,...   a push message arrives: the RECEIVE intent with these data extras
 *     (title, body, link, link_type, topics) goes to the app's messaging service
 *   newtoken:TOKEN   Firebase hands the app's messaging service a new registration token
 *   tapnotification   tap the app's newest notification, by its post time (its PendingIntent is sent)
 *   net:off, net:on   the device loses / gets back its (Wi-Fi) connection
 *   restart   the user closes the app and starts it again from the launcher (same process: saved preferences stay)
 *   google:EMAIL   Google's sign-in screen answers the app's sign-in request with the account EMAIL
 * Dialogs and popups of the activity are printed below it, and taps reach them first.
 * -Dapp.log=true prints the app's log as well.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
class AppRunner {
    /**
     * activity and controller always change together; every newly started activity replaces both.
     */
    private lateinit var activity: Activity
    private lateinit var controller: ActivityController<out Activity>
    /** The activity that started the current one. */
    private var caller: ActivityController<out Activity>? = null

    private fun idle(millis: Long = 300) {
        // both the app's clock (timers) and real time (the server's answers) go on by millis
        val end = System.currentTimeMillis() + millis
        // advanced counts the app clock's milliseconds. The loop stops only once both real time
        // and the app clock have moved by millis, so slow runs still let timers fire.
        var advanced = 0L
        do {
            // 50 ms of the app's clock: the tasks due, then the clock on. (idleFor would never end
            // while a screen asks for a frame on every frame, as a popup following its anchor does.)
            val looper = shadowOf(Looper.getMainLooper())
            val target = SystemClock.uptimeMillis() + 50
            while (SystemClock.uptimeMillis() < target) {
                // When the looper is idle, the clock moves by at most one 16 ms frame, never past
                // target. Otherwise one task runs and the clock stays put. For example, 10 ms
                // before target the step is 10 ms.
                if (looper.isIdle) ShadowSystemClock.advanceBy(Duration.ofMillis(minOf(16L, target - SystemClock.uptimeMillis())))
                else looper.runOneTask()
            }
            advanced += 50
            // The real sleep gives other threads, such as the server's, time to answer.
            Thread.sleep(20)
            // Compose measures on the frame's draw, which Robolectric doesn't do: as Compose's test rule does
            windows().forEach { it.measureAndLayoutForTest() }
            // follow runs after every 50 ms pass, so an activity started by a timer is picked up
            // at once.
            follow()
        } while (System.currentTimeMillis() < end || advanced < millis)
    }

    /** Starts the activity of this app that the current one asked for, as Android would. */
    private fun follow() {
        val next = shadowOf(activity).nextStartedActivity ?: return
        val component = next.component
        // Implicit intents and intents for other packages are only printed, because no second app
        // can be started here.
        if (component == null || component.packageName != activity.packageName) {
            println(">>> the app sends an intent: $next ${next.extras?.keySet()?.associateWith { next.extras?.get(it) } ?: ""} ${next.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: ""}")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<out Activity>
        println(">>> ${activity.javaClass.simpleName} starts ${cls.simpleName} ${next.extras?.keySet()?.associateWith { next.extras?.get(it) } ?: ""}")
        // The caller is kept so the google step can return to it.
        caller = controller
        controller = Robolectric.buildActivity(cls, next).setup()
        activity = controller.get()
    }

    /** The Compose roots of the screen's windows, the activity's first, then dialogs and popups above it. */
    private fun windows(): List<ViewRootForTest> = listOfNotNull(ScreenDevice.root(activity.window.decorView)) +
        android.view.WindowManagerGlobal.getInstance().viewRootNames.map { android.view.WindowManagerGlobal.getInstance().getRootView(it) }
            .filter { it !== activity.window.decorView && owner(it.context) === activity }.mapNotNull(ScreenDevice::root)

    /**
     * This walks ContextWrapper base contexts until it finds an Activity. It returns null if the
     * chain ends without one.
     */
    private fun owner(c: android.content.Context?): Activity? = c as? Activity ?: (c as? android.content.ContextWrapper)?.let { owner(it.baseContext) }

    private fun roots(): List<SemanticsNode> = windows().map { it.semanticsOwner.rootSemanticsNode }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    /**
     * A node's label is its Text entries, then the text of its editable field, then its content
     * descriptions. Both find and tap match against these.
     */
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
                if (c.getOrNull(SemanticsActions.OnClick) != null) n.boundsInWindow.center.let { "(clickable @${it.x.toInt()},${it.y.toInt()})" } else null,
            )
            // Nodes with nothing to show are not printed, and their children keep the same depth,
            // so the indentation follows printed nodes only.
            if (parts.isNotEmpty()) out.append("  ".repeat(depth)).append(parts.joinToString(" ")).append('\n')
            n.children.forEach { walk(it, depth + if (parts.isEmpty()) 0 else 1) }
        }
        roots().forEachIndexed { i, r -> if (i > 0) out.append("----- a window above it -----\n"); walk(r, 0) }
        if (roots().isEmpty()) out.append("(no Compose content)\n")
        // web pages show in WebViews, outside Compose's tree: the URL each one loaded
        fun web(v: View): List<android.webkit.WebView> = if (v is android.webkit.WebView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { web(g.getChildAt(it)) } }.orEmpty()
        web(activity.window.decorView).forEach { out.append("(web page: ${shadowOf(it).lastLoadedUrl})\n") }
        println(out)
    }

    /**
     * Roots are reversed so the topmost window is searched first and a dialog wins over the
     * activity beneath it. An empty label matches any node with the action; if nothing matches,
     * this throws.
     */
    private fun find(label: String, action: (SemanticsNode) -> Boolean): SemanticsNode =
        roots().reversed().flatMap(::all).firstOrNull { n -> action(n) && (label.isEmpty() || texts(n).any { it.contains(label) }) }
            ?: error("nothing on the screen matches \"$label\"")

    /** A finger down at (x1, y1), moving to (x2, y2) over a few frames, then up, on the topmost window. */
    private fun touch(x1: Float, y1: Float, x2: Float, y2: Float) {
        // Events go to the root view of the top window. With no Compose window, they go to the
        // decor view.
        val root = windows().lastOrNull()?.let { (it as View).rootView } ?: activity.window.decorView
        val start = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, y: Float) {
            // Every event of one gesture shares the downTime start, as a single MotionEvent stream
            // requires.
            val e = android.view.MotionEvent.obtain(start, android.os.SystemClock.uptimeMillis(), action, x, y, 0)
            root.dispatchTouchEvent(e)
            e.recycle()
            // After each event the app runs for 50 ms, so a drag (down, 10 moves, up) spans about
            // 600 ms of app time.
            idle(50)
        }
        send(android.view.MotionEvent.ACTION_DOWN, x1, y1)
        // When start and end are the same point, only down and up are sent. For a drag, 0,0 to
        // 100,200 moves 10,20 per step.
        if (x1 != x2 || y1 != y2) for (i in 1..10) send(android.view.MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10)
        send(android.view.MotionEvent.ACTION_UP, x2, y2)
    }

    private fun step(s: String) {
        // Only the first ':' splits, so "scroll:-400:Text" gives the verb scroll and the argument
        // "-400:Text". With no ':' the argument is empty.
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
            "scroll" -> {
                val (px, label) = arg.split(":", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                // the scrollable list that holds TEXT, else the first one
                var list = if (label.isEmpty()) find("") { it.config.getOrNull(SemanticsActions.ScrollBy) != null } else find(label) { true }
                while (list.config.getOrNull(SemanticsActions.ScrollBy) == null) list = list.parent ?: error("\"$label\" is in no scrollable list")
                // With no PX, the scroll is 800 px down; a negative value scrolls up.
                list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, px.ifEmpty { "800" }.toFloat())
            }
            "tapat", "drag" -> {
                val p = arg.split(",").map { it.trim().toFloat() }
                // With only two numbers, the end point is the start point, which makes a tap.
                touch(p[0], p[1], p.getOrElse(2) { p[0] }, p.getOrElse(3) { p[1] })
            }
            "back" -> (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            "wait" -> idle((arg.ifEmpty { "1" }.toDouble() * 1000).toLong())
            "png" -> {
                val view = activity.window.decorView
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                File(arg).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("wrote $arg")
            }
            "push" -> {
                val intent = Intent("com.google.android.c2dm.intent.RECEIVE")
                // Pieces without '=' are dropped. Keys are trimmed, while values are not and may
                // contain '='.
                arg.split(",").filter { "=" in it }.forEach { val (k, v) = it.split("=", limit = 2); intent.putExtra(k.trim(), v) }
                // the user allowed notifications; the service gets the message as Firebase hands it on
                shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
                // handleIntent passes the message on to the service at once, on this thread.
                Robolectric.buildService(PushNotificationService::class.java, intent).create().get().handleIntent(intent)
                val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // The newest notification is chosen by post time; if the service posted none, only
                // that is printed.
                shadowOf(manager).allNotifications.maxByOrNull { it.`when` }?.let { n ->
                    val extras = shadowOf(n.contentIntent).savedIntent.extras
                    println(">>> notification on channel ${n.channelId}: \"${n.extras.getString("android.title")}\" \"${n.extras.getString("android.text")}\" opens ${extras?.keySet()?.associateWith { extras.get(it) }}")
                } ?: println(">>> no notification")
            }
            "newtoken" -> {
                // Firebase starts with the app (its manifest provider), then hands on the token
                if (com.google.firebase.FirebaseApp.getApps(activity).isEmpty())
                    // Setting up this provider creates the default FirebaseApp, as the manifest
                    // would at process start.
                    Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider::class.java, "com.dortanix.tgrthaber.firebaseinitprovider")
                val intent = Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", arg)
                Robolectric.buildService(PushNotificationService::class.java, intent).create().get().handleIntent(intent)
                // The token handling needs 500 ms to queue its background work before the queue is
                // read.
                idle(500)
                // Firebase Messaging's queue of topic operations waiting to reach the push server
                println(">>> topic subscriptions queued: " + activity.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).getString("topic_operation_queue", ""))
            }
            "tapnotification" -> {
                val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // maxBy throws when no notification has been posted.
                val tap = shadowOf(shadowOf(manager).allNotifications.maxBy { it.`when` }.contentIntent).savedIntent
                println(">>> the notification opens ${tap.component?.shortClassName} ${tap.extras?.keySet()?.associateWith { tap.extras?.get(it) }}")
                // SINGLE_TOP: a running activity of that class gets the intent in onNewIntent
                if (tap.component?.className == activity.javaClass.name && tap.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) controller.newIntent(tap)
                else {
                    @Suppress("UNCHECKED_CAST")
                    controller = Robolectric.buildActivity(Class.forName(tap.component!!.className) as Class<out Activity>, tap).setup()
                    activity = controller.get()
                }
            }
            "net" -> {
                val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val on = arg.trim() == "on"
                // With no active network, a network with id 0 is made so the callbacks still
                // receive one.
                val network = manager.activeNetwork ?: org.robolectric.shadows.ShadowNetwork.newInstance(0)
                shadowOf(manager).setActiveNetworkInfo(
                    if (on) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                    else ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED)
                )
                // Both the NetworkInfo and the registered callbacks change, so code reading either
                // sees the same state.
                shadowOf(manager).networkCallbacks.forEach { if (on) it.onAvailable(network) else it.onLost(network) }
            }
            "restart" -> {
                // finish comes before destroy so the activity is finishing, as when the user
                // closes it. Statics and preferences survive in the same process.
                activity.finish(); controller.pause().stop().destroy()
                controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(activity.packageName, MainActivity::class.java.name)).setup()
                activity = controller.get()
                // 4500 ms matches the 2500 + 2000 of the first start: the splash, then the home
                // load.
                idle(4500)
            }
            "google" -> {
                // the sign-in intent opened Google's SignInHubActivity; the user picks the account there, it hands the result back
                if (activity is com.google.android.gms.auth.api.signin.internal.SignInHubActivity) {
                    // The sign-in screen is finished and the activity that started it becomes
                    // current again, so it can receive the result.
                    activity.finish()
                    controller = caller!!
                    activity = controller.get()
                }
                val account = com.google.android.gms.auth.api.signin.GoogleSignInAccount.fromAccount(android.accounts.Account(arg, "com.google"))
                // receiveResult needs the intent the current activity started for a result; if
                // there is none, this throws.
                shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
                    .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", com.google.android.gms.common.api.Status.RESULT_SUCCESS))
            }
            else -> error("unknown step $s")
        }
        // Every step ends with the default 300 ms idle and a print of the screen.
        idle()
        print("after $s")
    }

    @Test
    fun run() {
        // A missing property reads as false, so the log stays off unless app.log=true.
        if (System.getProperty("app.log").toBoolean()) org.robolectric.shadows.ShadowLog.stream = System.out
        // frames come at a device's pace (60 a second), not Robolectric's default of one a millisecond
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // An empty app.data counts as absent.
        val data = System.getProperty("app.data")?.takeIf { it.isNotEmpty() }?.let(Uri::parse)
        // a data URI comes as a tapped link does: a VIEW intent, which reaches only an activity whose manifest filter takes it
        val intent = if (data == null) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            else Intent(Intent.ACTION_VIEW, data).addCategory(Intent.CATEGORY_BROWSABLE).also {
                // The start fails if no manifest filter takes the link, since the explicit class
                // set below would open MainActivity anyway.
                checkNotNull(org.robolectric.RuntimeEnvironment.getApplication().packageManager.resolveActivity(it, PackageManager.MATCH_DEFAULT_ONLY)) { "no activity takes the link $data" }
            }
        intent.setClassName("com.dortanix.tgrthaber", MainActivity::class.java.name)
        // Extras are split on ',', so a value cannot contain a comma.
        System.getProperty("app.extras")?.split(",")?.filter { "=" in it }?.forEach {
            val (k, v) = it.split("=", limit = 2)
            intent.putExtra(k.trim(), v)
        }
        // every device has an Android ID, which the app sends with its requests
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "5f3c9a1e7b2d4c60")
        // as the device does at the app's start: the manifest's androidx.startup provider
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.dortanix.tgrthaber.androidx-startup")
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        activity = controller.get()
        idle()
        print("start")
        // the splash waits 2 s, then the home screen loads from the server
        idle(2500)
        idle(2000)
        print("home")
        // Steps are split on ';' and trimmed, and empty ones are dropped, so a trailing ';' is
        // harmless.
        System.getProperty("app.steps").orEmpty().split(";").map(String::trim).filter(String::isNotEmpty).forEach(::step)
    }
}
