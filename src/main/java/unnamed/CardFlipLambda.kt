/*
 * Renders a clickable item, passing enabled and onClick through; kind 0 casts target to MemoryCard
 * for FlippableCard, any other kind casts it to String.
 */
package unnamed

import androidx.compose.runtime.Composable
import app.memory.model.MemoryCard
import tictactoe.showPlayerSymbolButton

class CardFlipLambda(
    val target: Any,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val kind: Int,
) {
    @Composable operator fun invoke() {
        when (kind) {
            0 -> FlippableCard(target as MemoryCard, enabled, onClick)
            else -> showPlayerSymbolButton(target as String, enabled, onClick)
        }
    }
}
