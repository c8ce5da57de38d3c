/*
 * Lays out a header item followed by one row per Literal held in itemsState. Every row shares the
 * same selection state, error state, host category and click callback.
 */
package app.ui.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.model.Literal

class NewsListLazyContent(
    private val itemsState: androidx.compose.runtime.MutableState<List<Literal>>,
    private val selectedState: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val host: app.model.AICategory,
    private val onItemClick: (app.model.Literal) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            NewsListHeader()
        }
        // The list is read once, and each row indexes this same snapshot, so the item count and
        // the rows' contents agree.
        val items = itemsState.value
        // A null key leaves items keyed by their position.
        scope.items(
            count = items.size,
            itemContent = { index ->
                NewsListItem(items[index], selectedState, errorState, host, onItemClick)
            },
            key = null,
            contentType = object : Function1<Int, Any?> {
                // Every index gets the same null content type.
                override fun invoke(p1: Int): Any? { return null }
            }
        )
    }
}
