/*
 * Singleton that can be used directly as a nav host enter transition. Every call returns
 * enterTransition(200) whatever the scope holds, so all routes using it animate in the same way.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

/**
 * Custom enter transition for navigation between screens
 */
object NavGraphEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(navHost: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return enterTransition(200)
    }
}
