/*
 * Shows LiveScreen for a typed Live route. The route object is rebuilt from the back stack entry's
 * arguments, and the screen also gets the shared NavHostController.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

import app.livescreen.LiveScreen

private class NavGraphDestination8 constructor(
    private val navController: NavHostController
) {

    /**
     * The type given to toRoute, Live, must match the route type this destination is registered
     * under in the graph.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {

        // The seo field of the Live route is passed as seo.
        LiveScreen(
            seo = navBackStackEntry.toRoute<Live>().seo,
            navController = navController,
        )
    }
}
