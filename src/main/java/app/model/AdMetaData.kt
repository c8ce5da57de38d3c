/*
 * Pairs an ad unit ID with the ad sizes it may serve.
 */
package app.model

import com.google.android.gms.ads.AdSize

data class AdMetaData(val adSizes: Array<AdSize>, val adUnitId: String)
