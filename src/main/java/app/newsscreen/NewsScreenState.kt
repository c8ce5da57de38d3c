/*
 * Holds what the news screen reads: a loading flag, the detail payload whose widgets shape the
 * layout, error text, comment results and the article list. NewsScreen checks isLoading, then
 * error, then detailData and data.
 */
package app.newsscreen

import com.dortanix.tgrthaber.domain.model.Article
import com.dortanix.tgrthaber.domain.model.CommentItemResponse
import com.dortanix.tgrthaber.domain.model.HomeData
import com.dortanix.tgrthaber.domain.model.Info

data class NewsScreenState(

    var isLoading: Boolean = false,
    var detailData: HomeData? = null,
    var dravanex: HomeData? = null,
    var error: String? = null,
    var commentMessage: String? = null,
    var commentSuccess: Boolean? = null,
    var comments: CommentItemResponse?=null,
    var list: List<Info?>? = null,
    val data: List<Article>? = null,
    var info: Info? = null,
)
