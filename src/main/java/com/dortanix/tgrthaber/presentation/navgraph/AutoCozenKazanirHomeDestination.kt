/*
 * Navigation holder for the automatic Çözen Kazanır home screen. It is built once with both
 * contest view models and the nav controller. Each time the nav host composes the destination, it
 * renders AutoCozenKazanirHome with those same three objects.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.dortanix.tgrthaber.cozenkazanir.view.screen.AutoCozenKazanirHome
import com.dortanix.tgrthaber.cozenkazanir.viewModel.AutoCozenKazanirViewModel
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel

/**
 * Otomatik Çözen Kazanır destinasyonu.
 * Otomatik Çözen Kazanır ana ekranı için navigation holder.
 */
class AutoCozenKazanirHomeDestination(
    private val cozenKazanirViewModel: CozenKazanirViewModel,
    private val autoCozenKazanirViewModel: AutoCozenKazanirViewModel,
    private val navController: NavHostController
) {
    /**
     * The operator invoke lets an instance be called directly as the host's destination content
     * lambda, taking the animation scope and back stack entry.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entity: NavBackStackEntry) {
        AutoCozenKazanirHome(
            viewModel = cozenKazanirViewModel,
            autoCozenKazanirViewModel = autoCozenKazanirViewModel,
            navController = navController
        )
    }
}
