/*
 * Runs a 2048 game on a 4×4 integer board held as Compose state, where 0 marks an empty cell. move
 * slides and merges tiles in place for the chosen direction. If anything moved, it adds a new
 * tile, publishes a copy of the board and checks for a 2048 tile; if nothing moved, it checks
 * whether any move is left. reset clears the board and score and places two starting tiles.
 * highScore rises only on a win or a game over.
 */
package com.dortanix.tgrthaber.game.game2048

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class Game2048ViewModel @Inject constructor() : ViewModel() {
    enum class Direction { UP, DOWN, LEFT, RIGHT }

    var gridSize by mutableStateOf(4)
    var board by mutableStateOf(Array(gridSize) { IntArray(gridSize) })
    var score by mutableStateOf(0)
    var gameOver by mutableStateOf(false)
    var won by mutableStateOf(false)
    var highScore by mutableStateOf(0)
    var animating by mutableStateOf(false)

    init {
        reset()
    }

    /**
     * Picks an empty cell uniformly at random and places a 2 with probability 0.9, otherwise a 4;
     * when no cell is empty, it only checks for game over.
     */
    private fun addRandomTile() {
        val empty = mutableListOf<Pair<Int, Int>>()
        for (r in board.indices) for (c in board[r].indices)
            if (board[r][c] == 0) empty.add(r to c)
        if (empty.isEmpty()) checkGameOver()
        if (empty.isNotEmpty()) {
            val (r, c) = empty[kotlin.random.Random.nextInt(empty.size)]
            board[r][c] = if (kotlin.random.Random.nextDouble() < 0.9) 2 else 4
        }
    }

    /**
     * The game ends only when no cell is empty and no two neighbours, left-right or up-down, hold
     * equal values, because either case would leave a legal move.
     */
    private fun checkGameOver() {
        for (r in board.indices) for (c in board[r].indices) if (board[r][c] == 0) return
        for (r in 0 until gridSize) for (c in 0 until gridSize - 1)
            if (board[r][c] == board[r][c + 1]) return
        for (r in 0 until gridSize - 1) for (c in 0 until gridSize)
            if (board[r][c] == board[r + 1][c]) return
        gameOver = true
    }

    fun move(direction: Direction) {
        // The flag is set here and cleared at the end, so a move requested while one is still
        // running is ignored.
        if (animating) return
        animating = true
        // A deep copy is needed because the rows of board are changed in place below.
        val previousBoard = Array(board.size) { board[it].copyOf() }
        var moved = false
        when (direction) {
            Direction.UP -> {
                for (col in 0 until 4) {
                    // Marks target cells that have already taken a merge during this move, so each
                    // cell merges at most once per move.
                    val merged = BooleanArray(4) { false }
                    // Row 0 cannot move up, so the scan starts at row 1; tiles nearest the top
                    // edge settle first and the later tiles stop behind them.
                    for (row in 1 until 4) {
                        if (board[row][col] == 0) continue
                        var r = row
                        // Slides the tile one cell at a time through empty cells, stopping at the
                        // edge, at a different value, or at a cell that has already merged.
                        while (r > 0 && (board[r - 1][col] == 0 || (!merged[r - 1] && board[r - 1][col] == board[r][col]))) {
                            if (board[r - 1][col] == 0) {
                                board[r - 1][col] = board[r][col]
                                board[r][col] = 0
                                r--
                                moved = true
                            } else if (board[r - 1][col] == board[r][col]) {
                                // A merge doubles the target and adds the new value to score, then
                                // breaks because the moving tile is gone.
                                board[r - 1][col] *= 2
                                score += board[r - 1][col]
                                board[r][col] = 0
                                merged[r - 1] = true
                                moved = true
                                break
                            }
                        }
                    }
                }
            }
            Direction.DOWN -> {
                for (col in 0 until 4) {
                    val merged = BooleanArray(4) { false }
                    // Mirrors UP: the scan starts one row above the bottom edge and moves downward
                    // toward it.
                    for (row in 3 - 1 downTo 0) {
                        if (board[row][col] == 0) continue
                        var r = row
                        while (r < 3 && (board[r + 1][col] == 0 || (!merged[r + 1] && board[r + 1][col] == board[r][col]))) {
                            if (board[r + 1][col] == 0) {
                                board[r + 1][col] = board[r][col]
                                board[r][col] = 0
                                r++
                                moved = true
                            } else if (board[r + 1][col] == board[r][col]) {
                                board[r + 1][col] *= 2
                                score += board[r + 1][col]
                                board[r][col] = 0
                                merged[r + 1] = true
                                moved = true
                                break
                            }
                        }
                    }
                }
            }
            Direction.LEFT -> {
                for (row in 0 until 4) {
                    val merged = BooleanArray(4) { false }
                    for (col in 1 until 4) {
                        if (board[row][col] == 0) continue
                        var c = col
                        while (c > 0 && (board[row][c - 1] == 0 || (!merged[c - 1] && board[row][c - 1] == board[row][c]))) {
                            if (board[row][c - 1] == 0) {
                                board[row][c - 1] = board[row][c]
                                board[row][c] = 0
                                c--
                                moved = true
                            } else if (board[row][c - 1] == board[row][c]) {
                                // Example: moving the row [2,2,4,0] left gives [4,4,0,0] and adds
                                // 4 to score. The two 2s merge and flag cell 0, so the existing 4
                                // slides next to the new 4 but may not merge with it.
                                board[row][c - 1] *= 2
                                score += board[row][c - 1]
                                board[row][c] = 0
                                merged[c - 1] = true
                                moved = true
                                break
                            }
                        }
                    }
                }
            }
            Direction.RIGHT -> {
                for (row in 0 until 4) {
                    val merged = BooleanArray(4) { false }
                    // Mirrors LEFT: the scan starts one column left of the right edge and moves
                    // rightward toward it.
                    for (col in 3 - 1 downTo 0) {
                        if (board[row][col] == 0) continue
                        var c = col
                        while (c < 3 && (board[row][c + 1] == 0 || (!merged[c + 1] && board[row][c + 1] == board[row][c]))) {
                            if (board[row][c + 1] == 0) {
                                board[row][c + 1] = board[row][c]
                                board[row][c] = 0
                                c++
                                moved = true
                            } else if (board[row][c + 1] == board[row][c]) {
                                board[row][c + 1] *= 2
                                score += board[row][c + 1]
                                board[row][c] = 0
                                merged[c + 1] = true
                                moved = true
                                break
                            }
                        }
                    }
                }
            }
        }
        // A tile is added only after a move that changed the board. The board is then reassigned
        // to a copy, because writes into its arrays alone do not notify the state holder.
        if (moved) {
            addRandomTile()
            // Publish a fresh copy of the board to the state holder
            board = Array(board.size) { board[it].copyOf() }
            // won is set only once, so reaching 2048 again later neither repeats this step nor
            // updates highScore here.
            if (!won && board.any { row -> row.any { it == 2048 } }) {
                won = true
                if (score > highScore) highScore = score
            }
        }
        // When nothing moved, the board still matches the snapshot, so this is where a stuck board
        // is detected and a final score can become the high score.
        if (!moved && board.contentDeepEquals(previousBoard)) {
            checkGameOver()
            if (gameOver && score > highScore) highScore = score
        }
        animating = false
    }

    /**
     * The new board takes its size from gridSize, and highScore is kept across resets.
     */
    fun reset() {
        board = Array(gridSize) { IntArray(gridSize) }
        score = 0
        gameOver = false
        won = false
        addRandomTile()
        addRandomTile()
    }
}
