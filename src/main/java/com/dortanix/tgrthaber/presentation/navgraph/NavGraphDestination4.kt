package com.dortanix.tgrthaber.presentation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import app.ui.components.WebViewCommon

import kotlin.Unit

/**
 * The callback is handed to WebViewCommon unchanged, so whatever the caller does with the Boolean
 * happens outside this class.
 */
private class NavGraphDestination4 constructor(
    private val containMaviKadin: (Boolean) -> Unit
) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {

        // The url comes from the seo field of the Web route, which must be the route for this
        // entry.
        WebViewCommon(
            url = navBackStackEntry.toRoute<Web>().seo,
            containMaviKadin = containMaviKadin
        )
    }
}
