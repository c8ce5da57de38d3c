/*
 * Models one content item decoded by kotlinx.serialization, with nested Image and Writer values,
 * and names ImageTypeConverter as the Room converter for its fields.
 */
package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import androidx.room.TypeConverters
import com.dortanix.tgrthaber.data.local.ImageTypeConverter
import kotlinx.serialization.Serializable
import serializers.ReleaseDateSerializer

@Keep
@Serializable
@TypeConverters(ImageTypeConverter::class)
data class ItemA(
    val clean_spotlight: Boolean? = null,
    val description: String? = null,
    val direct_link: String? = null,
    val id: Int? = null,
    val image: Image? = null,
    val intro: String? = null,
    val label: String? = null,
    val manset_image_url: String? = null,
    @Serializable(with = ReleaseDateSerializer::class)
    val release_date: Int? = null,
    val seo: String? = null,
    val title: String? = null,
    val title_entry: String? = null,
    val title_list: String? = null,
    val title_short: String? = null,
    val updated_at: Int? = null,
    val intro_video_file: String? = null,
    val writer: Writer? = null,

    val icon: String? = null,
    var color: String? = null,
    var design_type: Int? = null,

    var hour_min: String? = null

)
