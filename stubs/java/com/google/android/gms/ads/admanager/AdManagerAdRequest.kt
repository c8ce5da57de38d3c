// Stand-in of the Google Mobile Ads SDK's AdManagerAdRequest (not in the served play-services-ads
// 19.0.1; the ad service is not rebuilt): a request with no targeting.
package com.google.android.gms.ads.admanager

class AdManagerAdRequest private constructor() {
    class Builder {
        fun build(): AdManagerAdRequest = AdManagerAdRequest()
    }
}
