package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a default, so a missing JSON key decodes to null.
 */
@Keep
@Serializable
data class Comment(
    val id: Int? = null,
    val commenter_name: String? = null,
    val comment: String? = null,
    val date: String? = null
)
