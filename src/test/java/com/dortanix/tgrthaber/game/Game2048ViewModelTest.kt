package com.dortanix.tgrthaber.game

import android.app.Application
import com.dortanix.tgrthaber.game.game2048.Game2048ViewModel
import com.dortanix.tgrthaber.game.game2048.Game2048ViewModel.Direction
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Under Robolectric: kotlin.random reads android.os.Build, which only the sandbox can load.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Game2048ViewModelTest {
    /**
     * The board is replaced with the given rows, so the test starts from exactly these tiles.
     */
    private fun game(vararg rows: IntArray) = Game2048ViewModel().apply { board = arrayOf(*rows) }

    @Test
    fun leftMoveSlidesAndMergesEachTileOnce() {
        val vm = game(intArrayOf(2, 2, 4, 0), intArrayOf(0, 0, 0, 0), intArrayOf(0, 0, 0, 0), intArrayOf(0, 0, 0, 0))
        vm.move(Direction.LEFT)
        // 2,2,4 gives 4,4: the new 4 does not merge again with the 4 beside it.
        assertArrayEquals(intArrayOf(4, 4), vm.board[0].copyOfRange(0, 2))
        // One merge of 2 + 2, so the score grows by 4.
        assertEquals(4, vm.score)
        // one new tile after a move that changed the board
        assertEquals(3, vm.board.sumOf { row -> row.count { it != 0 } })
    }

    // Each direction has its own loop: 2,2,4 pushed toward a wall gives 4,4 there, not 8.
    @Test
    fun everyDirectionMergesEachTileOnce() {
        // copyOf gives each row its own array; passing zero itself would put one array in several
        // rows.
        val zero = IntArray(4)
        game(intArrayOf(0, 4, 2, 2), zero.copyOf(), zero.copyOf(), zero.copyOf()).run {
            move(Direction.RIGHT)
            // Right moves gather tiles at the end of the row, columns 2 and 3.
            assertArrayEquals(intArrayOf(4, 4), board[0].copyOfRange(2, 4))
        }
        game(intArrayOf(2, 0, 0, 0), intArrayOf(2, 0, 0, 0), intArrayOf(4, 0, 0, 0), zero.copyOf()).run {
            move(Direction.UP)
            // Up and down are read down column 0.
            assertArrayEquals(intArrayOf(4, 4), intArrayOf(board[0][0], board[1][0]))
        }
        game(zero.copyOf(), intArrayOf(4, 0, 0, 0), intArrayOf(2, 0, 0, 0), intArrayOf(2, 0, 0, 0)).run {
            move(Direction.DOWN)
            assertArrayEquals(intArrayOf(4, 4), intArrayOf(board[2][0], board[3][0]))
        }
    }
}
