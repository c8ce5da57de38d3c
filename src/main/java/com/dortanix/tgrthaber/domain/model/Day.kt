/*
 * Serializable day pairing a weekday and date with its programs, all optional and defaulting to
 * null.
 */
package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Day(
    val week_day: String? = null,
    val date: String? = null,
    val programs: List<Program>? = null,
)
