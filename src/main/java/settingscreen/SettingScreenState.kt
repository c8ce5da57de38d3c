/*
 * Screen state holding a nullable notification list and a mutable error message.
 */
package settingscreen

import com.dortanix.tgrthaber.domain.model.NotificationItem

data class SettingScreenState(
    val notificationItems: List<NotificationItem>?,
    var error: String?
)
