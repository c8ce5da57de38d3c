/*
 * Serializable holder of two optional strings; only articles can be reassigned.
 */
package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Image(
    var articles: String? = null,
    val original: String? = null
)
