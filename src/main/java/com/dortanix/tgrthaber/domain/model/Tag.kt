/*
 * Serializable tag record; every field is nullable and defaults to null, so absent keys still
 * decode.
 */
package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Tag(
    val itemId: Long? = null,
    val tagId: Long? = null,
    val name: String? = null,
    val type: Long? = null,
    val datetime: String? = null
) {
    companion object
}
