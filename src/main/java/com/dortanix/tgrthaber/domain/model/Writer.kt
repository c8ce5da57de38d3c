/*
 * Describes a writer record that kotlinx.serialization decodes into one data class.
 */
package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Writer(
    val id: Int? = null,
    val name: String? = null,
    val seo: String? = null,
    val show_as_editor: String? = null,
    val image_transparent: String? = null,
    val title: String? = null,
    val image: String? = null,
    val image_url: String? = null
)
