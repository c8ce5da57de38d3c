/*
 * Navigation holder that renders BookmarkScreen whenever the nav host composes the bookmark
 * destination. It passes the nav controller given at construction, so the screen can navigate
 * onward.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import bookmarkscreen.BookmarkScreen

/**
 * Bookmark destination for the navigation graph
 */
class BookmarkDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entity: NavBackStackEntry) {
        BookmarkScreen(navController)
    }
}
