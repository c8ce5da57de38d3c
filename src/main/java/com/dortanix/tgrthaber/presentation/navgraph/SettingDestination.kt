/*
 * Navigation holder that renders SettingScreen with the stored nav controller whenever the nav
 * host composes the settings destination.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import settingscreen.SettingScreen

/**
 * Settings destination for the navigation graph
 */
class SettingDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entity: NavBackStackEntry) {
        SettingScreen(navController)
    }
}
