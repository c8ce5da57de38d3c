/*
 * Holds one review record as a flat serializable value, pairing the review's own fields with
 * article and member display fields.
 */
package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Review(
    val id: Long? = null,
    val articleId: Long? = null,
    val memberId: Long? = null,
    val reviewId: Long? = null,
    val text: String? = null,
    val voteLike: Long? = null,
    val voteDislike: Long? = null,
    val rating: Int? = null,
    val emotion: String? = null,
    val datetime: String? = null,
    val status: Long? = null,
    val statusSuspendTime: String? = null,
    val articleTitle: String? = null,
    val articleDescription: String? = null,
    val articleDate: String? = null,
    val articlePhoto: String? = null,
    val memberName: String? = null,
    val memberImage: String? = null,
    val count: Int? = null,
)
