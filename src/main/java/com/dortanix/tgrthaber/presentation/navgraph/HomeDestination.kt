/*
 * Navigation holder that renders HomeScreen with the stored nav controller whenever the nav host
 * composes the home destination, so the screen can navigate onward.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import app.homescreen.HomeScreen

/**
 * Home destination for the navigation graph
 */
class HomeDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entity: NavBackStackEntry) {
        HomeScreen(navController)
    }
}
