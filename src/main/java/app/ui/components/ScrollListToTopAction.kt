/*
 * Suspending action that jumps the lazy list straight to its first item, at zero offset and
 * without animation.
 */
package app.ui.components

import androidx.compose.foundation.lazy.LazyListState

class ScrollListToTopAction(
    private val listState: LazyListState
) {
    suspend operator fun invoke() {
        listState.scrollToItem(index = 0, scrollOffset = 0)
    }
}
