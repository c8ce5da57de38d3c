package ui.tictactoe

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.dortanix.tgrthaber.game.tictactoe.TicTacToeViewModel

/** The tic-tac-toe game: the mark choice until a game starts, then the board. */
@Composable
fun TicTacToeGame(viewModel: TicTacToeViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    // Once hasGameStarted is true, the choice screen stays hidden until the state sets it back to
    // false.
    if (!state.hasGameStarted) PlayerSelectionScreen(viewModel) else TicTacToeScreen(viewModel)
}
