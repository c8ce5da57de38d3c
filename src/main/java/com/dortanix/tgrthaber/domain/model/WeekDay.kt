/*
 * A serializable day record: every field is nullable and defaults to null, so JSON may omit any
 * key.
 */
package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class WeekDay(
    val id: String? = null,
    val seo: String? = null,
    val item_id: String? = null,
    val name: String? = null,
)
