package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Canlı blog veri modeli.
 */
@Keep
@Serializable
data class LiveBlog(
    val mainTitle: String? = null,
    val mainDateRange: String? = null,
    val mainFileImage: String? = null,
    val data: List<LiveBlogItem>? = null,
    val id: Int? = null
)
