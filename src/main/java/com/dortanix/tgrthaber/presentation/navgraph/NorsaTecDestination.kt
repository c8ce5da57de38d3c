/*
 * Shows NorsaTecScreen for a typed NorsaTec route. The route object is decoded from the back stack
 * entry, and the shared NavHostController lets the screen navigate away.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

import app.norsatec.NorsaTecScreen

class NorsaTecDestination constructor(
    private val navController: NavHostController
) {

    /**
     * toRoute runs each time this call executes, so the route object is decoded again on every
     * recomposition rather than cached.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {

        // The seo field of the NorsaTec route is what NorsaTecScreen receives as seo.
        NorsaTecScreen(
            seo = navBackStackEntry.toRoute<NorsaTec>().seo,
            navController = navController
        )
    }
}
