// Stand-in of the Google Mobile Ads SDK's LoadAdError (the ad service is not rebuilt): why a
// request got no ad.
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String, val domain: String)
