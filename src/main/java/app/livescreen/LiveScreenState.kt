/*
 * Holds the loading flag, loaded detail data and error text; updates replace it through copy.
 */
package app.livescreen

import com.dortanix.tgrthaber.domain.model.HomeData

data class LiveScreenState(

    var loading: Boolean,

    var detailData: HomeData?,

    var error: String?

)
