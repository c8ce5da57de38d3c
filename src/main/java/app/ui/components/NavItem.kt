package app.ui.components

/**
 * Drawer or navigation entry, where icon is a drawable resource id.
 */
data class NavItem(
    val icon: Int,
    val name: String,
    val route: String
)
