package actions

import androidx.navigation.NavHostController

/** The app bar's back button: one screen back. */
class DrawerNavigationAction(private val navController: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
