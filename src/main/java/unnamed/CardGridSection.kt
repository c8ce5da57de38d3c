/*
 * Shows the memory cards in a vertical grid of five fixed columns with 8 dp gaps, placed as one
 * item of the game's lazy list.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.memory.model.MemoryCard
import com.dortanix.tgrthaber.game.emojigame.MemoryGameViewModel
import shared.BreakingNewsListContent

internal class CardGridSection(
    private val maxHeight: Int,
    private val viewModel: MemoryGameViewModel,
    private val cards: List<MemoryCard>?
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The height cap comes from the value given as maxHeight and bounds this vertical grid,
        // which sits inside a vertically scrolling list item; the cells come from
        // BreakingNewsListContent, built from the cards, the view model and the number 7.
        LazyVerticalGrid(
            columns = GridCells.Fixed(5),
            modifier = Modifier.heightIn(max = this.maxHeight.dp).padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = BreakingNewsListContent(this.cards, this.viewModel, 7)
        )
    }
}
