/*
 * Holds one content item decoded from JSON by kotlinx.serialization, where each SerialName ties a
 * PascalCase key in the payload to a camelCase property.
 */
package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a key that is missing or sent as null
 * decodes to null rather than failing, and callers must null-check each field. PublishDate and
 * RatingValue stay raw strings with no parsing or validation here. Keep stops the Android code
 * shrinker from removing or renaming this class.
 */
@Serializable
@Keep
data class Content(
    @SerialName("ContentId")
    val contentID: Int? = null,
    @SerialName("Title")
    val title: String? = null,
    @SerialName("Genre")
    val genre: String? = null,
    @SerialName("Category")
    val category: String? = null,
    @SerialName("Author")
    val author: String? = null,
    @SerialName("Url")
    val url: String? = null,
    @SerialName("PublishDate")
    val publishDate: String? = null,
    @SerialName("TitleCharCount")
    val titleCharCount: Int? = null,
    @SerialName("DescriptionCharCount")
    val descriptionCharCount: Int? = null,
    @SerialName("TextCharCount")
    val textCharCount: Int? = null,
    @SerialName("InnerHeadings")
    val innerHeadings: String? = null,
    @SerialName("Source")
    val source: String? = null,
    @SerialName("ReviewCount")
    val reviewCount: Int? = null,
    @SerialName("PhotoCount")
    val photoCount: Int? = null,
    @SerialName("VideoCount")
    val videoCount: Int? = null,
    @SerialName("VoiceCount")
    val voiceCount: Int? = null,
    @SerialName("Location")
    val location: String? = null,
    @SerialName("RatingValue")
    val ratingValue: String? = null,
    @SerialName("RatingCount")
    val ratingCount: Int? = null,
    @SerialName("Sentimental")
    val sentimental: String? = null,
    @SerialName("Emotion")
    val emotion: String? = null,
    @SerialName("Language")
    val language: String? = null
)
