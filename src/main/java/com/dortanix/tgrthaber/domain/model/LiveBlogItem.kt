package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a missing JSON key decodes to null.
 */
@Keep
@Serializable
data class LiveBlogItem(
    val id: Int? = null,
    val title: String? = null,
    val content: String? = null,
    val newsDate: String? = null,
    val serialNumber: Int? = null
)
