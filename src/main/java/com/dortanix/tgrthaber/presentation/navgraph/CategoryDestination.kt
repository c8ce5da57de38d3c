/*
 * Renders CategoryScreen for a back stack entry whose route is the typed Category destination, and
 * passes the shared NavHostController so the screen can navigate onward.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

import app.categoryscreen.CategoryScreen

class CategoryDestination constructor(
    private val navController: NavHostController
) {

    /**
     * Because this is an operator invoke, an instance is called directly with the animation scope
     * and back stack entry, like a composable function.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {

        // The seo field of the Category route is what CategoryScreen receives as seo.
        CategoryScreen(
            seo =  navBackStackEntry.toRoute<Category>().seo,
            navController = navController
        )
    }
}
