/*
 * Holds the notifications screen's UI state; only loading must be given, and every other field
 * defaults to null.
 */
package notifications

import com.dortanix.tgrthaber.domain.model.HomeData
import com.dortanix.tgrthaber.domain.model.Notifications

data class NotificationScreenState(
	var loading :Boolean,
	var homeData:HomeData?=null,
	var error:String?=null,
	var dravanex:HomeData?=null,
	var notifications: Notifications?=null

)
