/*
 * Holds the search screen's loading flag, response body, error message and result items.
 */
package app.search.ui

import com.dortanix.tgrthaber.domain.model.HomeData
import com.dortanix.tgrthaber.domain.model.ItemA

data class SearchScreenState(
    var loading: Boolean,
    var detailData: HomeData?,
    var error: String?,
    var searchResult: List<ItemA?>?
)
