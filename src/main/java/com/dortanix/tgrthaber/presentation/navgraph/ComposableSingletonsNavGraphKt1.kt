/*
 * Holds Navigation Compose destination content that renders AutoPlayScreen.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.autoplay.screen.AutoPlayScreen

/**
 * Ignores the back stack entry, so the screen receives no route arguments.
 */
internal val ComposableSingletonsNavGraphKt1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    AutoPlayScreen()
}
