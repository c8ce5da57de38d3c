/*
 * Holds one news record decoded with kotlinx.serialization; every property is nullable and
 * defaults to null, so a payload missing any key still decodes and callers must null-check each
 * field, and only image can be reassigned afterwards.
 */
package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops shrinking tools from stripping or renaming the class, and without SerialName
 * annotations the property names themselves are the serialized keys.
 */
@Keep
@Serializable
data class Info(
    val content: String? = null,
    val id: Int? = null,
    val item_id: Int? = null,
    val title: String? = null,
    val intro: String? = null,
    val direct_link: String? = null,
    val release_date: Int? = null,
    var image: Image? = null,
    val updated_at: Int? = null,
    val title_short: String? = null,
    val title_entry: String? = null,
    val title_list: String? = null,
    val title_alias: String? = null,
    val source: String? = null,
    val intro_video_file: String? = null,
    val label : String?=null,
    val seo: String? = null,
    val related_news: List<RelatedNew?>? = null,
    val created_at : Int? = null,
    val columnist_id: Int? = null,
    val like_count: Int? = null,
    val item_seo : String? = null,
    val writer: Writer? = null,
    val category: Category? = null,
    val otherPosts: List<RelatedNew?>? = null,
    val comments: List<Comment?>? = null,
    val TodayWriterPosts: List<TodayNorsaTec?>? = null,
    val search_keywords: List<String>? = null,
    val liveBlog: LiveData? = null,
    val newsDate: String? = null,
    val serialNumber: Int? = null
) {
    /**
     * The empty companion gives a receiver for extension functions declared on Info.Companion.
     */
    companion object
}
