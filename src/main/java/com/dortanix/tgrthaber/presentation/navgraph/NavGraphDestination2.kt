package com.dortanix.tgrthaber.presentation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

import app.newsscreen.NewsScreen

import kotlinx.coroutines.CoroutineScope

/**
 * Passes its coroutine scope straight to NewsScreen, so work launched there lives as long as that
 * scope does.
 */
private class NavGraphDestination2 constructor(
    private val scope: CoroutineScope,
    private val navController: NavHostController
) {

    /**
     * Reads the typed News route from the back stack entry; its seo field becomes the url
     * argument.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {

        // toRoute only decodes correctly when this entry was reached through the News route.
        NewsScreen(
            scope,
            url = navBackStackEntry.toRoute<News>().seo,
            navController = navController
        )
    }
}
