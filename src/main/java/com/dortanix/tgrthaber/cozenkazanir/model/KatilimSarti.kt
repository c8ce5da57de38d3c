/*
 * Serializable record of id, icerik and alan, each nullable; @Keep retains it.
 */
package com.dortanix.tgrthaber.cozenkazanir.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class KatilimSarti(
    val id: Int?,
    val icerik: String?,
    val alan: String?
)
