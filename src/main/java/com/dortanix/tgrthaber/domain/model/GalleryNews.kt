package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * data defaults to null rather than an empty list, so readers must handle a missing list.
 */
@Keep
@Serializable
data class GalleryNews(
    val id: Int? = null,
    val mainTitle: String? = null,
    val data: List<Item>? = null
) {
    @Keep
    @Serializable
    data class Item(
        val id: Int? = null,
        val photo: String? = null,
        val content: String? = null,
        val serialNumber: Int? = null
    )
}
