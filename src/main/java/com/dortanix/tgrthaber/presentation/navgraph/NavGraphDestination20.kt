/*
 * Shows YarismalarView with the CozenKazanirViewModel given at construction and holds no
 * navigation controller.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.dortanix.tgrthaber.cozenkazanir.view.screen.YarismalarView
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel

private class NavGraphDestination20 constructor(
    private val cozenKazanirViewModel: CozenKazanirViewModel
) {

    /**
     * No route arguments are decoded from the back stack entry, so the view model is the view's
     * only input.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {

            YarismalarView(cozenKazanirViewModel)


    }
}
