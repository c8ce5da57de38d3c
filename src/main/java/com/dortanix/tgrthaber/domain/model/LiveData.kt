package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Both fields default to null; data is null, not empty, when the key is missing.
 */
@Keep
@Serializable
data class LiveData(
    val id: Int? = null,
    val data: List<LiveBlogItem>? = null
)
