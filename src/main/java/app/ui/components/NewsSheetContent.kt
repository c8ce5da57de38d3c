/*
 * Lays out a sheet's scrollable list inside a full-width box that wraps to its content height.
 */
package app.ui.components

import aicategory.AICategoryHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Declared on ColumnScope, so it can only be called inside a Column, such as a sheet's content
 * slot.
 */
@Composable
fun ColumnScope.NewsSheetContent(
    isSheetOpen: MutableState<Boolean>,
    selectedIndex: MutableState<Int>,
    query: MutableState<String>,
    onSelect: AICategoryHandler,
    onDismiss: (Boolean) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // The 80dp bottom padding leaves empty space below the last item. The items come from
        // NewsListLazyContent, which receives the state holders themselves rather than their
        // values, so any change it makes reaches the caller's state.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 80.dp),
            content = NewsListLazyContent(isSheetOpen, selectedIndex,query, onSelect,onDismiss)
        )
    }
}
