package com.dortanix.tgrthaber.game

import android.app.Application
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.game2048.screen.Game2048Screen
import app.wordle.compose.WordleScreen
import com.dortanix.tgrthaber.game.game2048.Game2048ViewModel
import com.dortanix.tgrthaber.game.emojigame.MemoryGameViewModel
import com.dortanix.tgrthaber.game.tictactoe.TicTacToeViewModel
import com.dortanix.tgrthaber.game.wordle.WordleViewModel
import com.dortanix.tgrthaber.presentation.navgraph.EmojiGame
import com.dortanix.tgrthaber.presentation.navgraph.Game
import com.dortanix.tgrthaber.presentation.navgraph.Game2048
import com.dortanix.tgrthaber.presentation.navgraph.TicTacToe
import com.dortanix.tgrthaber.presentation.navgraph.Wordle
import game.GameScreen
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.tictactoe.TicTacToeGame
import unnamed.EmojiGameScreen

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameScreenTest {
    @get:Rule val compose = ComposeHost()

    @Test
    fun eachGameCardOpensItsGame() {
        // Assigned during composition; the loop reads it only after setContent.
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = Game) {
                composable<Game> { GameScreen(navigate = { nav.navigate(it) }) }
                // viewModel inside a destination scopes each game's view model to its back stack
                // entry.
                composable<Game2048> { Game2048Screen(viewModel { Game2048ViewModel() }) }
                composable<EmojiGame> { EmojiGameScreen(viewModel { MemoryGameViewModel() }) }
                // The Wordle view model needs the application context.
                composable<Wordle> { WordleScreen(viewModel { WordleViewModel(ApplicationProvider.getApplicationContext()) }) }
                composable<TicTacToe> { TicTacToeGame(viewModel { TicTacToeViewModel() }) }
            }
        }
        // The four cards, in the grid's order, and a text each game's first screen shows.
        listOf("Yeni Oyun", "Hamle: 0", "GİR", "Sembolünüzü Seçin").forEachIndexed { card, text ->
            compose.onAllNodes(hasClickAction())[card].performClick()
            // Indexing the matches accepts the text on more than one node, which onNodeWithText
            // would reject.
            compose.onAllNodesWithText(text)[0].assertExists()
            // Popping on the UI thread returns to the card grid, so the next index is counted
            // there.
            compose.runOnIdle { nav.popBackStack() }
            // The pop must finish before the next card's clickable nodes are looked up.
            compose.waitForIdle()
        }
    }
}
