/*
 * Holds the main screen's loading flag, drawer menu items and error message.
 */
package app.mainscreen

import com.dortanix.tgrthaber.domain.model.DrawerMenuItems

data class MainScreenState(
    val loading: Boolean,
    var drawerMenuItems: DrawerMenuItems?,
    var error: String?,
)
