/*
 * Hosts the home screen. Each incoming intent, whether at creation or delivered again later, is
 * parsed into three Compose-observable fields: link, link type and topics. A shared page-load flag
 * in SampleItemProvider is set from the intent's extras, its flags and whether the app's process
 * is in the foreground. The Compose content receives the activity itself and reads those fields
 * through the companion readers, so a later intent updates the screen by recomposition. Font
 * scaling is pinned to 1.0 before any resources load.
 */
package com.dortanix.tgrthaber.presentation

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.mutableStateOf
import app.startup.HomeActivityThemeContent
import app.startup.MobileAdsInitializer
import app.startup.SnackbarDefaults
import dagger.hilt.android.AndroidEntryPoint
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.SampleItemProvider

@AndroidEntryPoint
class HomeActivity : SnackbarDefaults() {

    /**
     * These backing values are Compose snapshot state, so any composable reading them through the
     * companion readers recomposes when handleIntent assigns a new value.
     */
    private val linkState = mutableStateOf<String?>(null)
    private val linkTypeState = mutableStateOf<String?>(null)
    private val topicsState = mutableStateOf<String?>(null)

    private var link: String?
        get() = linkState.value
        set(value) {
            linkState.value = value
        }

    private var linkType: String?
        get() = linkTypeState.value
        set(value) {
            linkTypeState.value = value
        }

    private var topics: String?
        get() = topicsState.value
        set(value) {
            topicsState.value = value
        }

    override fun attachBaseContext(newBase: Context) {
        // The incoming configuration is copied so that only fontScale changes, and every resource
        // lookup in this activity then ignores the system font size setting.
        val config = Configuration(newBase.resources.configuration)
        config.fontScale = 1.0f // sabit font boyutu
        val context = newBase.createConfigurationContext(config)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        CoroutineScope(Dispatchers.IO).launch { MobileAdsInitializer(this@HomeActivity)() }

        enableEdgeToEdge()

        // This is set to true first, but handleIntent on the next line always overwrites it with
        // the value it computes.
        SampleItemProvider.setShouldLoadPage(true)

        val intentHome = intent
        handleIntent(intentHome)

        setContent { HomeActivityThemeContent(this)() }

    }

    companion object {
        fun readLink(activity: HomeActivity) = activity.link

        fun readLinkType(activity: HomeActivity) = activity.linkType

        fun readTopics(activity: HomeActivity) = activity.topics
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this intent instead of the one that started
        // the activity.
        setIntent(intent)
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent) {
        val bundle: Bundle? = intent.extras
        // Without a link extra, this falls back to the appLinkData extra with ?s= and a random int
        // appended, so the value differs on each call, for example x?s=-42.
        link = bundle?.getString("link") ?: "${bundle?.getString("appLinkData")}?s=${Random().nextInt()}"
        linkType = bundle?.getString("link_type") ?: "widget"
        topics = bundle?.getString("topics")
        val shouldLoadPage = bundle?.getBoolean("should_load_page")?: false

        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = activityManager.runningAppProcesses
        // This is true only if some running process with this package name reports foreground
        // importance, and a null process list counts as not running. For example, should_load_page
        // true while the app is in the foreground, without NEW_TASK, sets the flag to false, while
        // any intent carrying NEW_TASK sets it to true.
        val appIsRunning = appProcesses?.any { it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && it.processName == packageName } ?: false

        // Uygulama ön planda değilken istenmişse veya yeni görevde (NEW_TASK) açıldıysa sayfa yüklenmeli.
        SampleItemProvider.setShouldLoadPage((shouldLoadPage && !appIsRunning) || ((intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK) == Intent.FLAG_ACTIVITY_NEW_TASK))
    }

}
