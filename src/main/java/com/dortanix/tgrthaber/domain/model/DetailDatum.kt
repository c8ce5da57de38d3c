/*
 * Pairs an article with its next and previous article lists; every field defaults to null when
 * absent from decoded input.
 */
package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DetailDatum(
    val article: Article? = null,
    val nextArticles: List<Article>? = null,
    val previousArticles: List<Article>? = null
)
