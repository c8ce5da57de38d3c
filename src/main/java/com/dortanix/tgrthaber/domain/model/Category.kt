/*
 * Holds one category record for kotlinx.serialization, with every property an optional string
 * whose snake_case name is the serialized key.
 */
package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Category(
    val active_colour: String? = null,
    val adunit_alias: String? = null,
    val adunit_category: String? = null,
    val colour: String? = null,
    val custom_seo: String? = null,
    val description: String? = null,
    val hide_for_admins: String? = null,
    val id: String? = null,
    val image: String? = null,
    val image_default: String? = null,
    val image_transparent: String? = null,
    val import_id: String? = null,
    val item_id: String? = null,
    val keyword: String? = null,
    val name: String? = null,
    val order_no: String? = null,
    val owner_id: String? = null,
    val page_description: String? = null,
    val page_title: String? = null,
    val related_category_ids: String? = null,
    val seo: String? = null,
    val status: String? = null,
    val tags: String? = null,
    val title: String? = null,
    val icon: String? = null,
    val color: String? = null
)
