/*
 * Holds the category screen's UI state, which the loader functions update by replacing it with
 * changed copies. Loading and error are required, and every other field starts null.
 */
package app.categoryscreen

import com.dortanix.tgrthaber.domain.model.CommentItemResponse
import com.dortanix.tgrthaber.domain.model.HomeData
import com.dortanix.tgrthaber.domain.model.Info
import com.dortanix.tgrthaber.domain.model.ItemA

data class CategoryScreenState(
    var loading: Boolean,
    var detailData: HomeData? = null,
    var dravanex: HomeData? = null,
    var error: String?,
    var commentMessage: String? = null,
    var commentSuccess: Boolean? = null,
    var comments: CommentItemResponse?  = null,
    var list: List<Info?>? = null,
    var pagingData: List<ItemA?>? = null,
    var info: Info? = null,
)
