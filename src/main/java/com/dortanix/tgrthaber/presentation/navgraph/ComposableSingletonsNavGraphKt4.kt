/*
 * Holds Navigation Compose destination content that renders MemoryGameScreen.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import memorygame.MemoryGameScreen

/**
 * The back stack entry is ignored, so MemoryGameScreen receives no route arguments.
 */
internal val ComposableSingletonsNavGraphKt4: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    MemoryGameScreen()
}
