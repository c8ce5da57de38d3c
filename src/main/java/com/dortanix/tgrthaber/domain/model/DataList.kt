/*
 * Serializable entry of text, link, image, count and time fields; each defaults to null, so absent
 * keys decode.
 */
package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DataList(
    val url: String? = null,
    val title: String? = null,
    val body: String? = null,
    val sendCount: Long? = null,
    val imageUrl: String? = null,
    val datetime: Int? = null,
)
