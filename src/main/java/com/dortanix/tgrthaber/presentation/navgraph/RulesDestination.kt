/*
 * Navigation holder for the rules screen. It decodes the back stack entry's arguments into a
 * CozenKazanirRules route and passes alan, icerik and the nav controller to RulesScreen.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

import com.dortanix.tgrthaber.cozenkazanir.view.screen.RulesScreen

/**
 * Kurallar destinasyonu.
 * Kurallar ekranı için navigation holder.
 */
class RulesDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entity: NavBackStackEntry) {
        // Decodes the destination arguments into the typed route
        val args = entity.toRoute<CozenKazanirRules>()

        // A null alan or icerik becomes an empty string, so RulesScreen always receives non-null
        // text even when the route leaves a value out.
        RulesScreen(
            alan = args.alan ?: "",
            icerik = args.icerik ?: "",
            navController = navController
        )
    }
}
