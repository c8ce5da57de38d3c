package tictactoemodel

import com.dortanix.tgrthaber.game.tictactoe.GameType

enum class Cell { NONE, X, O }

/** The board screen names a cell's mark by the player who set it. */
typealias Player = Cell

/**
 * A 3x3 board and whose turn it is. winner stays null while the game runs; a draw is winner NONE
 * with no winning line.
 */
data class TicTacToeState(
    val board: Array<Array<Cell>> = Array(3) { Array(3) { Cell.NONE } },
    val playerChoice: Cell = Cell.NONE,
    val currentPlayer: Cell = Cell.X,
    val nextPlayer: Cell = Cell.O,
    val lastMove: Cell = Cell.NONE,
    val winner: Cell? = null,
    val winningLine: List<Pair<Int, Int>>? = null,
    val hasGameStarted: Boolean = false,
    val isVsAI: Boolean = false,
    val gameType: GameType = GameType.TWO_PLAYER,
) {
    // A draw also ends the game, because a draw sets winner to NONE.
    val isGameOver: Boolean get() = winner != null
    // Empty for a draw and while the game is still running.
    val winningCells: List<Pair<Int, Int>> get() = winningLine.orEmpty()
}
