/*
 * Shows SearchScreen for a typed Search route and passes along the navigation controller and
 * coroutine scope from the constructor.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

import app.search.ui.SearchScreen

import kotlinx.coroutines.CoroutineScope

private class NavGraphDestination5 constructor(
    private val navController: NavHostController,
    private val scope: CoroutineScope
) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {

        // The keyword is decoded from the back stack entry and becomes searchHint, so a Search
        // route with keyword "ekonomi" opens the screen with the hint "ekonomi".
        SearchScreen(
            navController = navController,
            scope = scope,
            searchHint = navBackStackEntry.toRoute<Search>().keyword
        )
    }
}
