/*
 * Shows DravanexScreen and hands it only the NavHostController given at construction.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import app.dravanex.DravanexScreen

private class NavGraphDestination9 constructor(
    private val navController: NavHostController
) {

    /**
     * The back stack entry is not read, so the route passes no arguments into the screen.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {

        DravanexScreen(
            navController = navController
        )
    }
}
