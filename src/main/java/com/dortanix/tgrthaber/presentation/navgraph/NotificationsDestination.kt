/*
 * Navigation holder that renders NotificationsScreen whenever the nav host composes the
 * notifications destination. It passes the nav controller supplied at construction, so the screen
 * can navigate onward.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import notifications.NotificationsScreen

/**
 * Notifications destination for the navigation graph
 */
class NotificationsDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entity: NavBackStackEntry) {
        NotificationsScreen(navController)
    }
}
