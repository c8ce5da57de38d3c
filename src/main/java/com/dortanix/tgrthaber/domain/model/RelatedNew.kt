package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Positional order: label, title, title_list, seo, image_webps, release_date, image_title.
 */
@Keep
@Serializable
data class RelatedNew(
    val label: String? = null,
    val title: String? = null,
    val title_list: String? = null,
    val seo: String? = null,
    val image_webps: String? = null,
    val release_date: Long? = null,
    val image_title: String? = null
)
