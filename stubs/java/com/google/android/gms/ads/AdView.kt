// Stand-in of the Google Mobile Ads SDK's banner view (the served play-services-ads 19.0.1 lacks
// AdManagerAdRequest): the ad service is not rebuilt, so a request loads no ad and the listener
// hears a no-fill failure, delivered on the main thread as the SDK does after loadAd returns.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.google.android.gms.ads.admanager.AdManagerAdRequest

open class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    var adListener: AdListener = object : AdListener() {}
    private var size: AdSize? = null
    private val main = Handler(Looper.getMainLooper())
    private var destroyed = false

    fun setAdSize(size: AdSize) {
        this.size = size
    }

    /**
     * Skips the SDK's check that size and unit ID are set before loading.
     */
    fun loadAd(request: AdManagerAdRequest) {
        main.post {
            if (!destroyed) adListener.onAdFailedToLoad(LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"))
        }
    }

    fun pause() {}

    fun resume() {}

    fun destroy() {
        destroyed = true
        main.removeCallbacksAndMessages(null)
    }

    private companion object {
        /** The SDK's error code for a request that got no ad (AdRequest.ERROR_CODE_NO_FILL). */
        const val ERROR_CODE_NO_FILL = 3
    }
}
