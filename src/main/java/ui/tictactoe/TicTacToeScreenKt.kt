/*
 * Draws a tic-tac-toe screen from a view model's state flow and sends cell taps and restart
 * requests back to that view model. The composable collects the state and stacks three things: a
 * logo image, a square 3x3 grid of bordered cells, and an end-of-game dialog shown only while the
 * state reports the game as over. Apart from choosing the result text, the screen holds no game
 * rules. It reads the board, winner, current player and game-over flag, and forwards every tap
 * unchanged.
 */
@file:JvmName("TicTacToeScreenKt")

package ui.tictactoe

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.game.tictactoe.TicTacToeViewModel
import kotlin.collections.listOf
import tictactoemodel.Player

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun TicTacToeScreen(
    viewModel: TicTacToeViewModel
) {
    // collectAsState turns the view model's state flow into Compose state, so each new emission
    // recomposes this function; the by delegate reads its current value.
    val state by viewModel.state.collectAsState()

    // Builds a top-to-bottom gradient from three colours spread evenly down the column; it is
    // built again on every recomposition.
    val backgroundColor = Brush.verticalGradient(
        colors = listOf(
            Color(0xFF9C27B0),
            Color(0xFFE91E63),
            Color(0xFFFF9800)
        )
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        GlideImage(
            model = R.drawable.dijitalvarlklar2,
            contentDescription = null,
            modifier = Modifier
                .width(200.dp)
                .height(200.dp)
                .padding(bottom = 16.dp),
            contentScale = ContentScale.Crop
        )

        // aspectRatio(1f) keeps the grid square. Each row and each cell takes weight 1f, so every
        // cell gets one third of the grid's width and height.
        Column(
            modifier = Modifier
                .aspectRatio(1f)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // i is the row and j the column. Both index board[i][j] and are passed to onCellClick,
            // so the board must have at least three rows of three entries.
            for (i in 0..2) {
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    for (j in 0..2) {
                        val isWinningCell = (i to j) in state.winningCells

                        // The tap reaches onCellClick whether or not the cell is already filled or
                        // the game has ended; this composable does not check either condition.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .border(
                                    width = 2.dp,
                                    color = Color.White,
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .clickable { viewModel.onCellClick(i, j) }
                                .background(Color.Transparent),
                            contentAlignment = Alignment.Center
                        ) {
                            // Each mark maps to its own drawable, cropped to fill the cell; NONE
                            // leaves the box empty apart from its border.
                            when (state.board[i][j]) {
                                Player.X -> GlideImage(
                                    model = R.drawable.dijitalseftalideni,
                                    contentDescription = null,
                                    contentScale = ContentScale.Crop
                                )

                                Player.O -> GlideImage(
                                    model = R.drawable.dijitalbulutsuz,
                                    contentDescription = null,
                                    contentScale = ContentScale.Crop
                                )

                                Player.NONE -> {}
                            }
                        }
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(32.dp))

        // onDismissRequest does nothing, so tapping outside the dialog or pressing back leaves it
        // open. It stays on screen until the state no longer reports the game as over.
        if (state.isGameOver) {
            val resultText = when {
                state.winner == Player.NONE -> "Beraberlik!"
                // The outcome is judged from the current player's side. With winner X and
                // currentPlayer X this shows the win text; with winner O and currentPlayer X it
                // shows the lose text. A winner of NONE is checked first and always gives the draw
                // text.
                state.currentPlayer == state.winner -> "Kazandın!"
                else -> "Kaybettin!"
            }

            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    Button(onClick = { viewModel.resetGame() }) {
                        Text(text = "Tekrar Oyna")
                    }
                },
                modifier = Modifier
                    .padding(24.dp)
                    .background(Color.White, RoundedCornerShape(16.dp))
                    .border(2.dp, Color.Gray, RoundedCornerShape(16.dp)),
                title = { Text(text = "Oyun Bitti") },
                text = { Text(text = resultText) }
            )
        }
    }
}

@Composable
@Preview
fun TicTacToeScreenPreview() {
    // hiltViewModel() gets the view model from Hilt, scoped to the nearest ViewModelStoreOwner.
    TicTacToeScreen(viewModel = hiltViewModel())
}
