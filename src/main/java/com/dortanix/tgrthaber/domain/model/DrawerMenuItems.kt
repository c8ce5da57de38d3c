/*
 * Describes one drawer menu entry for kotlinx.serialization, with every field nullable and
 * defaulting to null so missing keys still decode, and nested link lists reusing Link.
 */
package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import androidx.room.TypeConverters
import com.dortanix.tgrthaber.data.local.LinkTypeConverter
import kotlinx.serialization.Serializable

/**
 * Only updated_at is a var, so it alone can be reassigned after decoding.
 */
@Serializable
@Keep
@TypeConverters(LinkTypeConverter::class)
data class DrawerMenuItems(
    val alias: String? = null,
    val blank_page: String? = null,
    val classes: String? = null,
    val colour: String? = null,
    val id: Int? = null,
    val link: String? = null,
    val links: List<Link>? = null,
    val menu_id: String? = null,
    val seo: String? = null,
    val title: String? = null,
    var updated_at: String? = null,
    val social_accounts: List<Link>? = null,
    val information: List<Link>? = null
)
