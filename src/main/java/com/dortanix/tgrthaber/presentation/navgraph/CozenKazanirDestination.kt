/*
 * Navigation holder for the Çözen Kazanır main screen. It keeps the contest view model, the nav
 * controller and a toolbar flag that its creator also holds. On each composition it obtains a
 * system UI controller and hands all four to CozenKazanirMain.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.dortanix.tgrthaber.cozenkazanir.view.screen.CozenKazanirMain
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel

import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Çözen Kazanır destinasyonu.
 * Çözen Kazanır ana ekranı için navigation holder.
 */
class CozenKazanirDestination(
    private val cozenKazanirViewModel: CozenKazanirViewModel,
    private val navController: NavHostController,
    private val showToolbar: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entity: NavBackStackEntry) {
        // rememberSystemUiController keeps one controller for the current window across
        // recompositions, so the screen can change the system bar appearance.
        val systemUiController = rememberSystemUiController()
        
        CozenKazanirMain(
            viewModel = cozenKazanirViewModel,
            navController = navController,
            systemUiController = systemUiController,
            showToolbar = showToolbar
        )
    }
}
