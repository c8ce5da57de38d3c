/*
 * Supplies the lazy list content for the Wordle screen as four items in fixed order: header, game
 * board, letter row, then the custom keyboard. It implements (LazyListScope) -> Unit, so an
 * instance can be passed directly as a lazy list's content lambda. The State values are read
 * inside each item's composable, so a change recomposes only the items that read it.
 */
package app.wordle.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dortanix.tgrthaber.game.wordle.WordleViewModel

internal class WordleLazyContent(
    private val guessRows: State<List<List<LetterCell>>>,
    private val attemptCount: State<Int>,
    private val viewModel: WordleViewModel,
    private val keyRows: State<List<List<String>>>,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        with(scope) {
            item {
                AppHeader()
            }

            item {
                // attemptCount.value serves as the current row index, so the board's active row
                // advances with each attempt.
                WordleGameBoard(
                    guesses = guessRows.value,
                    currentRowIndex = attemptCount.value,
                    viewModel = viewModel,
                    modifier = Modifier,
                )
            }

            item {
                // The box gives the letter row full width with 8.dp of vertical space and centres
                // it horizontally.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    LetterInputRow(
                        letters = keyRows.value,
                    )
                }
            }

            item {
                // Key presses go through a lambda, backspace and enter through method references,
                // and the view model is also passed to the keyboard directly.
                CustomKeyboard(
                    onKeyPress = { viewModel.onKeyPress(it) },
                    onBackspacePress = viewModel::onBackspacePress,
                    onEnterPress = viewModel::onEnterPress,
                    viewModel = viewModel,
                )
            }
        }
    }
}
