// Stand-in of the Mobile Ads SDK's task (under Guava's package, as app.startup.MobileAdsInitializer
// names it) that finishes setup on the SDK's second executor; the ad service is not rebuilt.
package com.google.common.util.concurrent

import android.content.Context
import ads.client.MobileAdsSettingManager

class v_2(private val manager: MobileAdsSettingManager, private val context: Context, private val kind: Int) : Runnable {
    override fun run() = manager.initializeOnCallingThread(context)
}
