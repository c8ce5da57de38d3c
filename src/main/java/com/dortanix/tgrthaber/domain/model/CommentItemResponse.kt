package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so even an empty JSON object decodes.
 */
@Keep
@Serializable
data class CommentItemResponse(
    val success: Boolean? = null,
    val message: String? = null
)
