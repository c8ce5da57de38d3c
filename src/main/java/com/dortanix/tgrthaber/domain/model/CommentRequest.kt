package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Positional order: parent comment id ("0" for a top-level comment), post id, comment text, name.
 */
@Keep
@Serializable
data class CommentRequest(
    val parent_id: String? = null,
    val item_id: String? = null,
    val comment: String? = null,
    val commenter_name: String? = null
)
