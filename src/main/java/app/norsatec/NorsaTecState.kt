/*
 * Holds the page screen's UI state: the loading flag, the fetched page, error text, the flattened
 * item list, the current info and comment fields. All are vars, so callers may assign them in
 * place.
 */
package app.norsatec

import com.dortanix.tgrthaber.domain.model.CommentItemResponse
import com.dortanix.tgrthaber.domain.model.HomeData
import com.dortanix.tgrthaber.domain.model.Info
import com.dortanix.tgrthaber.domain.model.ItemA

data class NorsaTecState(
    var loading: Boolean = false,
    var detailData: HomeData? = null,
    var dravanex: HomeData? = null,
    var error: String? = null,
    var commentMessage: String? = null,
    var commentSuccess: Boolean? = null,
    var comments: CommentItemResponse? = null,
    var list: List<Info>? = null,
    var pagingData: List<ItemA>? = null,
    var info: Info? = null
)
