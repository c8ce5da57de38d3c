package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * All ten fields default to null, so a response missing any key still decodes.
 */
@Keep
@Serializable
data class Datum(
    val id: Int? = null,
    val title: String? = null,
    val url: String? = null,
    val photoUrl: String? = null,
    val tagName: String? = null,
    val datetime: String? = null,
    val modifiedDate: String? = null,
    val createdDate: String? = null,
    val type: String? = null,
    val additionalData: String? = null
)
