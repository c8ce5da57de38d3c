/*
 * Shows BookmarkScreen with the shared NavHostController and reads no route arguments.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import bookmarkscreen.BookmarkScreen

private class NavGraphDestination3 constructor(
    private val navController: NavHostController
) {

    /**
     * The back stack entry is not consulted, so any route arguments never reach the screen.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {

        BookmarkScreen(
            navController = navController
        )
    }
}
