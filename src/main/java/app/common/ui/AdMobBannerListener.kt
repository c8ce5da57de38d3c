/*
 * Ad callbacks for one AdView: failed and successful loads are logged, clicks are ignored, and
 * each successful load asks the view's root to lay out again.
 */
package app.common.ui

import androidx.media3.common.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class AdMobBannerListener(private val view: AdView) : AdListener() {
    override fun onAdClicked() {
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.e("AdMobBanner", "onAdFailedToLoad: ${adError.message}")
    }

    override fun onAdLoaded() {
        Log.d("AdMobBanner", "onAdLoaded: ")
        view.rootView.requestLayout()
    }
}
