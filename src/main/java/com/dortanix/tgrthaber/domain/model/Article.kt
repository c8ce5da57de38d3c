/*
 * Holds one article record that kotlinx serialization can decode, with every property nullable and
 * defaulting to null so a payload lacking any field still builds an instance; related and
 * most-read items, reviews, tags, photos, live blog and gallery data nest inside it.
 */
package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Article(
    val id: Int? = null,
    val datetime: String? = null,
    val datetimeEdit: String? = null,
    val authorId: Long? = null,
    val url: String? = null,
    val title: String? = null,
    val description: String? = null,
    val text: String? = null,
    val backstory: String? = null,
    val keyPoint: String? = null,
    val genre: Int? = null,
    val language: String? = null,
    val locationName: String? = null,
    val sourceName: String? = null,
    val authorName: String? = null,
    val authorRole: String? = null,
    val authorImage: String? = null,
    val authorUrl: String? = null,
    val tagName: String? = null,
    val tagId: Long? = null,
    val tagUrl: String? = null,
    val tagType: Long? = null,
    val photoUrl: String? = null,
    val videoUrl: String? = null,
    val voiceUrl: String? = null,
    val relatedArticles: List<Datum>? = null,
    val mostArticles: List<Datum>? = null,
    val reviews: List<Review>? = null,
    val liveBlog: LiveBlog? = null,
    val tags: List<Tag>? = null,
    val photoCaption: String? = null,
    val articlePhotos: List<ArticlePhoto>? = null,
    val galleryNews: GalleryNews? = null
)
