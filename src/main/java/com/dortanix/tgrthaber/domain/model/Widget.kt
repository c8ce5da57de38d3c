/*
 * One widget record decoded by kotlinx.serialization; every field defaults to null, so keys
 * missing from the input still decode.
 */
package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Widget(
    val cms_design_widget_id: Int? = null,
    val `data`: Data? = null,
    val params: Params? = null,
    val widget_slug: String? = null,
    val widget_title: String? = null
)
