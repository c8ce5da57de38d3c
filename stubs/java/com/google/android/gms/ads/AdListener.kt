// Stand-in of the Google Mobile Ads SDK's AdListener (the ad service is not rebuilt): the events a
// banner reports; with no ad service only onAdFailedToLoad is ever called (no fill).
package com.google.android.gms.ads

/**
 * Unlike the SDK's listener, there is no onAdOpened, onAdClosed or onAdImpression.
 */
abstract class AdListener {
    open fun onAdClicked() {}

    open fun onAdFailedToLoad(adError: LoadAdError) {}

    open fun onAdLoaded() {}
}
