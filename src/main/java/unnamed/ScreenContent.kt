/*
 * Picks which screen to compose from an integer and casts the stored value to what that screen
 * needs: a view model for most screens, a string for the letter box and a composable lambda for
 * the permissions screen.
 */
package unnamed

import androidx.compose.runtime.Composable
import app.autoplay.screen.AutoPlayScreen
import app.common.ui.Permissions
import app.game2048.screen.Game2048Screen
import app.textsize.screen.TextSizeScreen
import app.wordle.compose.WordleGame
import app.wordle.compose.showLetterBox
import com.dortanix.tgrthaber.game.game2048.Game2048ViewModel
import com.dortanix.tgrthaber.game.emojigame.MemoryGameViewModel
import com.dortanix.tgrthaber.game.tictactoe.TicTacToeViewModel
import com.dortanix.tgrthaber.game.wordle.WordleViewModel
import com.dortanix.tgrthaber.presentation.autoplayscreen.AutoPlayViewModel
import com.dortanix.tgrthaber.presentation.textsizescreen.TextSizeViewModel
import ui.tictactoe.TicTacToeMain

internal class ScreenContent(
    private val changedFlags: Int,
    private val extraFlags: Int,
    private val screen: Int,
    private val viewModel: Any
) {
    @Composable
    operator fun invoke() {
        // Any screen value outside 0 to 6, negatives included, shows the text size screen; a
        // stored value of the wrong type for the chosen screen throws ClassCastException.
        when (this.screen) {
            0 -> MemoryGameComposables.MemoryGameScreen(this.viewModel as MemoryGameViewModel)
            1 -> Game2048Screen(this.viewModel as Game2048ViewModel)
            2 -> TicTacToeMain(this.viewModel as TicTacToeViewModel)
            // Only this branch uses changedFlags, passing it on with the string.
            3 -> showLetterBox(this.viewModel as String, this.changedFlags)
            4 -> WordleGame(this.viewModel as WordleViewModel)
            5 -> AutoPlayScreen(this.viewModel as AutoPlayViewModel)
            6 -> Permissions(this.viewModel as @Composable () -> Unit)
            else -> TextSizeScreen(this.viewModel as TextSizeViewModel)
        }
    }
}
