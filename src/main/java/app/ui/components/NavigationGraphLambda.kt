/*
 * Supplies two navigation builders. One sets the options used when opening a top-level
 * destination. The other is a grid block listing four game cards, each of which navigates to
 * whatever route its card hands back.
 */
package app.ui.components

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import game.GameCard

// Pops back to the graph's start destination and keeps a single top instance
internal fun Navigation0Launch(navController: NavHostController): NavOptionsBuilder.() -> Unit = {
    popUpTo(navController.graph.startDestinationId) { saveState = true }
    launchSingleTop = true
    restoreState = true
}

/**
 * The order of these items sets the order of the grid. Each title string is passed to its card
 * unchanged.
 */
internal fun GamesGridLambda(navController: NavHostController): LazyGridScope.() -> Unit = {
    item { GameCard("2048") { navController.navigate(it) } }
    item { GameCard("Emoji Hafıza Oyunu") { navController.navigate(it) } }
    item { GameCard("Wordle") { navController.navigate(it) } }
    item { GameCard("Tic Tac Teo") { navController.navigate(it) } }
}
