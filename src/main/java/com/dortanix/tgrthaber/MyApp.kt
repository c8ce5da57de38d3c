/*
 * Starts Firebase, wires up Hilt's application component by hand, and runs setup once per process.
 * onCreate initializes FirebaseApp first, then calls inject(), which fetches the component once
 * and also runs the Application superclass onCreate. On API 28 and newer, each process other than
 * the main one gets its own WebView data directory suffix. On first launch the app subscribes to a
 * fixed list of messaging topics and records this in SharedPreferences.
 */
package com.dortanix.tgrthaber

import android.app.Application
import android.content.SharedPreferences
import android.os.Build
import android.webkit.WebView
import app.di.AppComponentSupplier
import app.di.AppEntryPoint
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.UnsafeCasts

@HiltAndroidApp
class MyApp : Application(),GeneratedComponentManagerHolder {

    /**
     * Guards inject() so the component is fetched only once.
     */
    var injected: Boolean = false
    private val applicationComponentManager = ApplicationComponentManager(AppComponentSupplier(this))

    fun inject() {
        if (!injected) {
            injected = true
            // The application component has nothing to inject into this class
            val component = applicationComponentManager.generatedComponent() as AppEntryPoint
            UnsafeCasts.unsafeCast<MyApp>(this)
            component.javaClass
        }
        // Application.onCreate runs here, outside the guard, so onCreate relies on inject() to
        // call it.
        super.onCreate()
    }

    override fun componentManager(): GeneratedComponentManager<*> {
        return this.applicationComponentManager
    }

    override fun generatedComponent(): Any {
        return applicationComponentManager.generatedComponent()
    }

    override fun onCreate() {
        // FirebaseInitProvider starts FirebaseApp before this on a device; where no provider ran
        // (e.g. under Robolectric) this starts it from the google-services values. Idempotent.
        FirebaseApp.initializeApp(this)
        inject()
        if (Build.VERSION.SDK_INT >= 28) {
            val processName = getProcessName()
            // The main process is named after the package, so only other processes get a distinct
            // WebView directory.
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        // store preference to check if already subscribed to firebase topic
        val preferences: SharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        // A missing key reads as false, so a fresh install subscribes.
        if (!preferences.getBoolean("firstSubscribeToTopic", false)) {
            val topics = listOf(
                "all",
                "onemli",
                "politika",
                "ekonomi",
                "magazin",
                "spor",
                "gundem",
                "cozen-kazanir"
            )
            for (topic in topics) {
                FirebaseMessaging.getInstance().subscribeToTopic(topic)
            }

            // Set once the subscribe calls are issued, without waiting for their results.
            preferences.edit().putBoolean("firstSubscribeToTopic", true).apply()
        }

    }
}
