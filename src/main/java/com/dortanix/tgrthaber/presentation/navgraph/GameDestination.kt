/*
 * Navigation holder that renders GameScreen with the nav controller given at construction each
 * time the nav host composes the game destination.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import game.GameScreen

/**
 * Game destination for the navigation graph
 */
class GameDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entity: NavBackStackEntry) {
        GameScreen(navController)
    }
}
