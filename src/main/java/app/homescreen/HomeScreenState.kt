/*
 * Holds the mutable home screen state: the loading flag, data, error, and notifications.
 */
package app.homescreen

import com.dortanix.tgrthaber.domain.model.HomeData
import com.dortanix.tgrthaber.domain.model.Notifications

data class HomeScreenState(
    var loading: Boolean,
    var homeData: HomeData?,
    var error: String?,
    var dravanex: HomeData?,
    var notifications: Notifications?
)
