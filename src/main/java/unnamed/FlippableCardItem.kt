/*
 * Draws the card at a grid index as a FlippableCard, showing its face while it is turned up or
 * already matched, and routes its click through ArticleButtonClick with the view model.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.memory.model.MemoryCard
import com.dortanix.tgrthaber.game.emojigame.MemoryGameViewModel
import shared.ArticleButtonClick

internal class FlippableCardItem(
    private val cards: List<MemoryCard>,
    private val viewModel: MemoryGameViewModel
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index must lie within cards.
        val item = this.cards[index]
        FlippableCard(
            item,
            (item.faceUp || item.matched),
            ArticleButtonClick(this.viewModel, item, 2)
        )
    }
}
