/*
 * Adds one lazy row per widget from detailData and emits nothing when detailData or its widget
 * list is null.
 */
package app.categoryscreen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import unnamed.ListItemMapper

fun LazyListScope.WidgetListBuilder(
    state: State<CategoryScreenState>,
    navController: NavHostController) {

    if (state.value.detailData?.widgets != null) {
        val widgets = state.value.detailData?.widgets!!
        // These are positional items arguments: the null key keys rows by index, and
        // ListItemMapper fills the content-type slot.
        items(widgets.size, null,
            ListItemMapper(
                widgets,
                4,
                ContentDescriptionLambda.UNUSED_TWO
            )
        ) { index ->
            WidgetItemContent(
                widgets = widgets,
                navController = navController
            )(this, index)
        }
    }
}
