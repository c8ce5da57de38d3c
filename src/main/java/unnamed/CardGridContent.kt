/*
 * Builds the body of a lazy list or lazy grid as a function of its scope, choosing by the kind
 * each constructor sets. Kind 0 fills a list with the memory game's header, score row, card grid
 * and new-game button, each as its own item. Kind 1 adds to a grid the cards of one row, handing
 * them to DesignOneItemContent with a NavController.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.navigation.NavController
import app.memory.model.MemoryCard
import app.ui.components.DesignOneItemContent
import com.dortanix.tgrthaber.game.emojigame.MemoryGameViewModel

internal class CardGridContent private constructor(
    private val kind: Int,
    private val rowIndex: Int,
    private val cards: List<MemoryCard>?,
    private val source: Any
) : ((Any) -> Unit) {
    constructor(rowIndex: Int, viewModel: MemoryGameViewModel, cards: List<MemoryCard>?) : this(
        0,
        rowIndex,
        cards,
        viewModel
    )

    constructor(rowIndex: Int, cards: List<MemoryCard>?, controller: NavController) : this(
        1,
        rowIndex,
        cards,
        controller
    )

    override fun invoke(scope: Any) {
        when (this.kind) {
            0 -> {
                // The cast fails unless the caller passes the scope type that matches the kind.
                val lazyListScope = scope as LazyListScope
                val viewModel = this.source as MemoryGameViewModel
                lazyListScope.item(content = MemoryGameSingletons.headerItem)
                lazyListScope.item { MemoryGameScoreRowLambda(viewModel)(this) }
                // Here rowIndex is passed on as the card grid's maximum height in dp.
                lazyListScope.item { CardGridSection(rowIndex, viewModel, cards)(this) }
                lazyListScope.item { NewGameButtonItem(viewModel)(this) }
            }
            else -> {
                val lazyGridScope = scope as LazyGridScope
                // Each row holds two cards: with rowIndex 1 and three cards, rowStart is 2 and
                // rowEnd is min(4, 3) = 3, so the row holds one card.
                val rowStart = rowIndex * 2
                // A null card list gives an end of 0 and an empty row.
                val rowEnd = minOf(rowStart + 2, cards?.size ?: 0)
                val rowItems = cards?.subList(rowStart, rowEnd) ?: emptyList()
                lazyGridScope.items(
                    count = rowItems.size,
                    itemContent = DesignOneItemContent(
                        rowItems,
                        cards,
                        this.source as NavController
                    )
                )
            }
        }
    }
}
