/*
 * Wraps a success flag around the detail payload; both stay null when the input omits them.
 */
package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DetailResponse(
    val success: Boolean? = null,
    val data: DetailDatum? = null
)
