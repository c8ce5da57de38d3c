package com.dortanix.tgrthaber.game

import android.app.Application
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeUp
import app.game2048.screen.Game2048Screen
import com.dortanix.tgrthaber.game.game2048.Game2048ViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Game2048ScreenTest {
    @get:Rule val compose = ComposeHost()

    /**
     * Top row from the arguments, three empty rows below.
     */
    private fun rows(vararg first: Int) = arrayOf(first, IntArray(4), IntArray(4), IntArray(4))

    @Test
    fun swipesMergeAndCountThenWinAndGameOverOfferANewGame() {
        val vm = Game2048ViewModel()
        // The board is set before the content, so the first composition draws these tiles.
        compose.runOnIdle { vm.board = rows(2, 2, 0, 0) }
        compose.setContent { Game2048Screen(vm) }

        compose.onRoot().performTouchInput { swipeLeft() }
        // 2 and 2 merge into 4, and the merged value is added to the score.
        compose.onNodeWithText("Skor: 4").assertExists()

        compose.runOnIdle { vm.board = rows(1024, 1024, 0, 0) }
        compose.onRoot().performTouchInput { swipeLeft() }
        // 1024 + 1024 makes 2048, which raises the win dialog.
        compose.onNodeWithText("2048'e ulaştınız!").assertExists()
        // Restricted to the dialog so the click lands on its button, not another node with the
        // same label.
        compose.onNode(hasText("Yeni Oyun") and hasAnyAncestor(isDialog())).performClick()
        compose.onNodeWithText("Skor: 0").assertExists()
        // The best score keeps the finished game's total, 4 + 2048 = 2052, while the new game
        // starts at 0.
        compose.onNodeWithText("En Yüksek: 2052").assertExists()

        // No empty cell and no equal neighbours: a swipe that moves nothing ends the game.
        compose.runOnIdle {
            // (r + c) % 2 alternates 2 and 4: (0,0)=2, (0,1)=4, (1,0)=4.
            vm.board = Array(4) { r -> IntArray(4) { c -> if ((r + c) % 2 == 0) 2 else 4 } }
        }
        compose.onRoot().performTouchInput { swipeUp() }
        // The score is 0 because this game has had no merges.
        compose.onNodeWithText("Skorunuz: 0").assertExists()
    }
}
