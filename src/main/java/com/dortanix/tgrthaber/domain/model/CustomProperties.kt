package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Represents the data within a news item
 */

@Keep
@Serializable
data class CustomProperties(
    val datetime: String? = null,
    val photoUrl: String? = null,
    val url: String? = null,
    val key: Long? = null,
    val category: String? = null,
    val readingTime: Double? = null,
)
