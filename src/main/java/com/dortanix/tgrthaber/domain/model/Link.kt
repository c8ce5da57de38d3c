package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a missing JSON key decodes to null.
 */
@Keep
@Serializable
data class Link(
    val title: String? = null,
    val link: String? = null,
    val link_type: String? = null,
    val image: String? = null
)
