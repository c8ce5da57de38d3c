// Stand-in of the Mobile Ads SDK's insides that app.startup.MobileAdsInitializer calls under their
// short names (the ad service is not rebuilt): the SDK's logger (H9), its flags (M5_2, h6_2: none
// are served, each reads its default, false), its executors (gc), the adapter creator it registers
// (W8) and the task that finishes setup on another thread (au).
package com.google.android.gms.internal.ads

import android.content.Context
import android.util.Log
import ads.client.MobileAdsSettingManager
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** One SDK flag with its default value. */
class AdsFlag(private val default: Any) {
    fun o(): Any = default
}

object H9 {
    fun n(message: String) {
        Log.i("Ads", message)
    }

    fun r(message: String, t: Throwable) {
        Log.w("Ads", message, t)
    }

    fun u(message: String, t: Throwable) {
        Log.e("Ads", message, t)
    }
}

object M5_2 {
    @JvmField val F8 = AdsFlag(false)

    /** Would load the SDK's flags for this context; none are served. */
    fun b(context: Context) {}
}

object h6_2 {
    @JvmField val a = AdsFlag(false)
    @JvmField val b = AdsFlag(false)
}

object gc {
    @JvmField val a: Executor = Executors.newSingleThreadExecutor()
    @JvmField val b: Executor = Executors.newSingleThreadExecutor()
}

class W8

class au(private val manager: MobileAdsSettingManager, private val context: Context, private val kind: Int) : Runnable {
    override fun run() = manager.initializeOnCallingThread(context)
}
