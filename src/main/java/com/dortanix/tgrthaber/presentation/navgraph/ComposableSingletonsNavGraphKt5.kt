/*
 * Holds Navigation Compose destination content that shows WordleGame.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.wordle.compose.WordleGame

/**
 * Ignores the back stack entry, so WordleGame receives no route arguments.
 */
internal val ComposableSingletonsNavGraphKt5: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    WordleGame()
}
