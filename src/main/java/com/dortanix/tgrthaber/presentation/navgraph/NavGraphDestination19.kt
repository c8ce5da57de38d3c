/*
 * Shows EditUserScreen with the CozenKazanirViewModel and NavHostController supplied at
 * construction, so the screen works on whatever state that view model instance already holds.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.dortanix.tgrthaber.cozenkazanir.view.screen.EditUserScreen
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel

private class NavGraphDestination19 constructor(
    private val cozenKazanirViewModel: CozenKazanirViewModel,
    private val navController: NavHostController
) {

    /**
     * Nothing is read from the back stack entry, so no route arguments reach this screen.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {


            // The view model is passed by position and the controller by name.
            EditUserScreen(cozenKazanirViewModel, navController = navController)


    }
}
