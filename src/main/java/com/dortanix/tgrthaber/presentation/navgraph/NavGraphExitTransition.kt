/*
 * Singleton that can be used directly as a nav host exit transition. Every call returns
 * exitTransition(200) whatever the scope holds, so all routes using it animate out the same way.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

/**
 * Custom exit transition for navigation between screens
 */
object NavGraphExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(navHost: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return exitTransition(200)
    }
}
