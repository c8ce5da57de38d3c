/*
 * Draws a clickable label from text and onClick, as GameButton for kind 0 and showKeyboardKey
 * otherwise.
 */
package unnamed

import androidx.compose.runtime.Composable
import wordle.showKeyboardKey

class GameButtonLambda(val text: String, val onClick: () -> Unit, val kind: Int) {
    @Composable operator fun invoke() {
        when (kind) {
            0 -> GameButton(text, onClick)
            else -> showKeyboardKey(text, onClick)
        }
    }
}
