package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.AICategory

/**
 * The category sheet of an ordered-news button: the "Kategori Seçimi" header, then one checkbox row
 * per category that the page does not show; a chosen one takes the button's slice and the sheet closes.
 */
@Composable
fun NewsSheetContent(
    categories: MutableState<List<AICategory>>,
    selectedCategory: MutableState<AICategory?>,
    showSheet: MutableState<Boolean>,
    oldAICategory: AICategory,
    onCategoryChanged: (AICategory) -> Unit,
) {
    // pendingCategory starts empty each time the sheet enters composition and is handed to every
    // row.
    val pendingCategory = remember { mutableStateOf<AICategory?>(null) }
    val rows = OptionRowItems(categories.value, selectedCategory, pendingCategory, oldAICategory) {
        // The change is passed on before the sheet is hidden.
        onCategoryChanged(it)
        showSheet.value = false
    }
    // Bottom padding of 80dp keeps the last rows from sitting under the sheet's bottom edge.
    LazyColumn(modifier = Modifier.fillMaxWidth().padding(bottom = 80.dp)) {
        // The header is the first item, so category rows start at list index one.
        item { ComponentState() }
        // One slot per category; OptionRowItems decides what each row draws.
        items(categories.value.size) { index -> rows(this, index) }
    }
}

/**
 * Marks the option as chosen and hands it on with the share of the category that it replaces; the
 * pending option and the caller's scope, which OptionRowItems passes, are not needed for that.
 */
fun selectOption(
    selectedOption: MutableState<AICategory?>,
    option: AICategory,
    pendingOption: MutableState<AICategory?>,
    scope: Any,
    defaultOption: AICategory,
    onOptionSelected: (AICategory) -> Unit
) {
    selectedOption.value = option
    // The chosen option takes the degrees of the category it replaces; replacing a 90-degree
    // slice, for example, passes the option on with 90.
    onOptionSelected(option.withDegrees(defaultOption.degrees))
}
