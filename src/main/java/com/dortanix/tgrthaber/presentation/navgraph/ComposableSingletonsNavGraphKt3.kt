/*
 * Holds Navigation Compose destination content that shows TicTacToeMain.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import ui.tictactoe.TicTacToeMain

/**
 * Ignores the back stack entry, so the game receives no route arguments.
 */
internal val ComposableSingletonsNavGraphKt3: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    TicTacToeMain()
}
