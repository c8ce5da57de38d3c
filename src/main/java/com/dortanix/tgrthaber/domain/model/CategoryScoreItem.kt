/*
 * Pairs a category name with a numeric score, both nullable and serializable.
 */
package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CategoryScoreItem(
    val category: String?,
    val score: Double?
)
