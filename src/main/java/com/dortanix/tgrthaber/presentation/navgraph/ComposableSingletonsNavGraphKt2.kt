/*
 * Holds Navigation Compose destination content that renders TextSizeScreen.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.textsize.screen.TextSizeScreen

/**
 * The NavBackStackEntry parameter goes unused, so TextSizeScreen gets no route arguments.
 */
internal val ComposableSingletonsNavGraphKt2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    TextSizeScreen()
}
