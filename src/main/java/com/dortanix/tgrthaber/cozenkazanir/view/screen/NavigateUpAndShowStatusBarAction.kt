/*
 * Callable click handler that navigates up through the NavController, then makes the status bar
 * visible again.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.screen

import androidx.navigation.NavController
import com.google.accompanist.systemuicontroller.SystemUiController

class NavigateUpAndShowStatusBarAction(
    private val navController: NavController,
    private val systemUiController: SystemUiController
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
        systemUiController.isStatusBarVisible = true
    }
}
