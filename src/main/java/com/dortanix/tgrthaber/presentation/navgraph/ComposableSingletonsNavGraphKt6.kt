/*
 * Holds Navigation Compose destination content that renders Game2048Screen.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import game2048.Game2048Screen

/**
 * The back stack entry goes unused, so no route arguments reach it.
 */
internal val ComposableSingletonsNavGraphKt6: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    Game2048Screen()
}
