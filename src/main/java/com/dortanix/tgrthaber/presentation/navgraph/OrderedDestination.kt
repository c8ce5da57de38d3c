/*
 * Navigation holder for the ordered destination. Whenever the nav host composes it, it renders
 * BrineVik with the nav controller supplied at construction.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import app.brinevik.BrineVik

/**
 * Ordered screen destination for the navigation graph
 */
class OrderedDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entity: NavBackStackEntry) {
        BrineVik(navController)
    }
}
