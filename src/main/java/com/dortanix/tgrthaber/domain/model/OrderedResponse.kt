/*
 * Serializable response that pairs a success flag with a list of Datum entries.
 */
package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class OrderedResponse(
    val success: Boolean,
    val data: List<Datum>
)
