/*
 * Serializable article photo; every field defaults to null, so keys missing from the input decode
 * as null.
 */
package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ArticlePhoto(
    val photoUrl: String? = null,
    val widht: Int? = null,
    val height: Int? = null,
    val photoDescription: String? = null,
    val isMain: Boolean? = null
)
