package com.dortanix.tgrthaber.game

import android.app.Application
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dortanix.tgrthaber.game.tictactoe.TicTacToeViewModel
import com.dortanix.tgrthaber.game.tictactoe.TicTacToeViewModel.Companion.findWinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tictactoemodel.Cell
import tictactoemodel.Cell.NONE
import tictactoemodel.Cell.O
import tictactoemodel.Cell.X
import ui.tictactoe.TicTacToeGame

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h800dp")
class TicTacToeGameTest {
    @get:Rule val compose = ComposeHost()

    // Selection screen: X then O; board: the nine cells row by row.
    private fun tap(index: Int) = compose.onAllNodes(hasClickAction())[index].performClick()

    @Test
    fun chosenMarkStartsThenTurnsAlternateToAWinOrADrawAndRestart() {
        val vm = TicTacToeViewModel()
        compose.setContent { TicTacToeGame(vm) }
        // Index 1 on the selection screen is O.
        tap(1)
        compose.onNodeWithText("Oyunu Başlat").performClick()
        // O (the chosen mark) takes the top row while X plays the middle row.
        listOf(0, 3, 1, 4, 2).forEach(::tap)
        compose.onNodeWithText("Kazandın!").assertExists()
        // The state records the winning mark, not just the message.
        assertEquals(O, vm.state.value.winner)

        compose.onNodeWithText("Tekrar Oyna").performClick()
        // Restart clears every cell to NONE.
        assertTrue(vm.state.value.board.all { row -> row.all { it == NONE } })
        // Alternating marks fill the board as A B A / A B B / B A A, with no line of three, so all
        // nine moves end in a draw.
        listOf(0, 1, 2, 4, 3, 5, 7, 6, 8).forEach(::tap)
        compose.onNodeWithText("Beraberlik!").assertExists()
    }

    @Test
    fun findWinnerReadsRowsColumnsAndBothDiagonals() {
        // Cells are listed row by row, index r * 3 + c.
        fun board(vararg cells: Cell) = Array(3) { r -> Array(3) { c -> cells[r * 3 + c] } }
        // The winner comes with its cells as (row, column) pairs in line order.
        assertEquals(X to listOf(1 to 0, 1 to 1, 1 to 2), findWinner(board(O, NONE, O, X, X, X, NONE, O, NONE)))
        assertEquals(O to listOf(0 to 2, 1 to 2, 2 to 2), findWinner(board(X, X, O, NONE, X, O, NONE, NONE, O)))
        assertEquals(X to listOf(0 to 0, 1 to 1, 2 to 2), findWinner(board(X, O, NONE, O, X, NONE, NONE, NONE, X)))
        assertEquals(O to listOf(0 to 2, 1 to 1, 2 to 0), findWinner(board(X, X, O, X, O, NONE, O, NONE, NONE)))
        // A full board with no line gives NONE and no cells.
        assertEquals(NONE to emptyList<Pair<Int, Int>>(), findWinner(board(X, O, X, X, O, O, O, X, X)))
    }
}
