/*
 * Holds one tic-tac-toe game as an immutable TicTacToeState in a StateFlow, and replaces the whole
 * state on every change. A cell click picks the mover from lastMove and records it through
 * makeMove. It then writes the mark on a copied board and passes that state to updateResult, which
 * stores a winner and its line or a draw. The companion functions work on a bare 3x3 grid.
 */
package com.dortanix.tgrthaber.game.tictactoe

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import tictactoemodel.Cell
import tictactoemodel.TicTacToeState
import javax.inject.Inject

@StabilityInferred(parameters = 0)
@HiltViewModel
class TicTacToeViewModel @Inject constructor(): ViewModel() {
    private val _state = MutableStateFlow(TicTacToeState())
    val state = _state.asStateFlow()

    companion object {
        // Each row becomes a new array, so a mark written into the copy leaves the current state's
        // board unchanged; the Cell values themselves are shared.
        fun copyBoard(board: Array<Array<Cell>>): Array<Array<Cell>> {
            return Array(board.size) { row -> board[row].clone() }
        }

        // Expects a 3x3 grid, since indexes 0 to 2 are used directly. Returns the first line of
        // three equal non-NONE marks, checking rows, then columns, then diagonals; with none it
        // returns NONE and an empty list.
        fun findWinner(board: Array<Array<Cell>>): Pair<Cell, List<Pair<Int, Int>>> {
            // Check rows
            for (i in board.indices) {
                if (board[i][0] != Cell.NONE && board[i][0] == board[i][1] && board[i][1] == board[i][2]) {
                    return board[i][0] to listOf(Pair(i, 0), Pair(i, 1), Pair(i, 2))
                }
            }

            // Check columns
            for (i in board[0].indices) {
                if (board[0][i] != Cell.NONE && board[0][i] == board[1][i] && board[1][i] == board[2][i]) {
                    return board[0][i] to listOf(Pair(0, i), Pair(1, i), Pair(2, i))
                }
            }

            // Check diagonals
            if (board[0][0] != Cell.NONE && board[0][0] == board[1][1] && board[1][1] == board[2][2]) {
                return board[0][0] to listOf(Pair(0, 0), Pair(1, 1), Pair(2, 2))
            }
            if (board[0][2] != Cell.NONE && board[0][2] == board[1][1] && board[1][1] == board[2][0]) {
                return board[0][2] to listOf(Pair(0, 2), Pair(1, 1), Pair(2, 0))
            }

            return Cell.NONE to emptyList()
        }

        // O is the maximizing player, X the minimizing one
        fun minimax(board: Array<Array<Cell>>, depth: Int, isMaximizing: Boolean): Double {
            // Scores shift by depth so quicker wins rate higher: an O win at depth 1 scores 9 and
            // one at depth 3 scores 7, while an X win at depth 2 scores -8.
            val result = findWinner(board).first
            if (result == Cell.O) return 10.0 - depth
            if (result == Cell.X) return -10.0 + depth

            if (board.none { row -> row.any { it == Cell.NONE } }) return 0.0

            return if (isMaximizing) {
                var maxEval = Double.NEGATIVE_INFINITY
                for (i in board.indices) {
                    for (j in board[i].indices) {
                        if (board[i][j] == Cell.NONE) {
                            // The search runs in place; each trial mark is undone before the next
                            // cell, so the grid is back to its input when the call returns.
                            board[i][j] = Cell.O
                            val eval = minimax(board, depth + 1, false)
                            board[i][j] = Cell.NONE
                            maxEval = maxOf(maxEval, eval)
                        }
                    }
                }
                maxEval
            } else {
                var minEval = Double.POSITIVE_INFINITY
                for (i in board.indices) {
                    for (j in board[i].indices) {
                        if (board[i][j] == Cell.NONE) {
                            board[i][j] = Cell.X
                            val eval = minimax(board, depth + 1, true)
                            board[i][j] = Cell.NONE
                            minEval = minOf(minEval, eval)
                        }
                    }
                }
                minEval
            }
        }
    }

    /**
     * The winner check runs first, so a move that fills the last cell and completes a line counts
     * as a win. A draw is stored as winner NONE with a null winningLine.
     */
    fun updateResult(currentState: TicTacToeState) {
        val result = findWinner(currentState.board)
        if (result.first != Cell.NONE) {
            this@TicTacToeViewModel._state.value = currentState.copy(winner = result.first, winningLine = result.second)
            return
        }

        if (currentState.board.none { row -> row.any { it == Cell.NONE } }) {
            this@TicTacToeViewModel._state.value = currentState.copy(winner = Cell.NONE, winningLine = null)
            return
        }

        this@TicTacToeViewModel._state.value = currentState
    }

    /** The chosen mark moves first; X and O then take turns on the same device. */
    fun onEvent(event: TicTacToeEvent) {
        when (event) {
            is TicTacToeEvent.SelectPlayer -> _state.value = _state.value.copy(playerChoice = event.player)
            is TicTacToeEvent.StartGame -> _state.value = TicTacToeState(
                playerChoice = event.playerChoice,
                currentPlayer = event.playerChoice,
                nextPlayer = if (event.playerChoice == Cell.X) Cell.O else Cell.X,
                hasGameStarted = true,
                isVsAI = event.isVsAI,
                gameType = event.gameType,
            )
        }
    }

    /** Marks an empty cell for the player whose turn it is, then checks for a win or a draw. */
    fun onCellClick(row: Int, column: Int) {
        val currentState = _state.value
        if (!currentState.hasGameStarted || currentState.isGameOver || currentState.board[row][column] != Cell.NONE) return
        // While lastMove is NONE the chosen mark moves; after that nextPlayer does. If X is
        // chosen, X moves, makeMove(X) sets nextPlayer to O, and makeMove(O) later sets it back to
        // X.
        val mover = if (currentState.lastMove == Cell.NONE) currentState.currentPlayer else currentState.nextPlayer
        makeMove(mover)
        // Copies the board read before makeMove, which changes only the player fields.
        val board = copyBoard(currentState.board).also { it[row][column] = mover }
        updateResult(_state.value.copy(board = board))
    }

    /** A new board with the same mark and game type. */
    fun resetGame() {
        val currentState = _state.value
        onEvent(TicTacToeEvent.StartGame(currentState.playerChoice, currentState.isVsAI, currentState.gameType))
    }

    fun makeMove(currentMove: Cell) {
        val currentState = _state.value

        // Any mark other than X, NONE included, makes X the next player.
        val next = if (currentMove == Cell.X) Cell.O else Cell.X

        _state.value = currentState.copy(currentPlayer = currentMove, nextPlayer = next, lastMove = currentMove)
    }
}
