package app.dravanex

import com.dortanix.tgrthaber.domain.model.HomeData
import com.dortanix.tgrthaber.domain.model.Notifications

/**
 * DravanexScreen state holder data class
 *
 * @property [loading] A boolean value identifying whether DravanexScreen is loading or not.
 *
 * @property [homeData] A HomeData object holding the data displayed on DravanexScreen.
 */
data class DravanexScreenState(
    var loading: Boolean,
    var homeData: HomeData? = null,
    var error: String? = null,
    var dravanex: HomeData? = null,
    var notifications: Notifications? = null
)
