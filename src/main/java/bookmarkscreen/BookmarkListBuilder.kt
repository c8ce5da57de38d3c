/*
 * Fills a lazy list with the bookmark screen's rows: a top spacer, then one swipe-to-dismiss row
 * per bookmark in the current state. Each call reads state.value.items once, and each row's
 * dismiss handler is built from the view model, that item and the scope.
 */
package bookmarkscreen

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.presentation.bookmarkscreen.BookmarkScreenViewModel
import common.DrawerHeaderClick
import kotlinx.coroutines.CoroutineScope

class BookmarkListBuilder(
    private val state: State<BookmarkScreenState>,
    private val navController: NavHostController,
    private val viewModel: BookmarkScreenViewModel,
    private val scope: CoroutineScope
) : Function1<LazyListScope, Unit> {

    /**
     * animateItemPlacement needs this opt-in; it slides rows into their new places over 100 ms
     * when the list changes.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(listScope: LazyListScope) {
        listScope.item {
            Spacer(modifier = Modifier.padding(top = 80.dp))
        }
        // Asserts the list is non-null, so this throws if called before the state holds a list. A
        // row with a null id is keyed by its index, e.g. 2 for the third row, and a null element
        // draws nothing.
        val items = state.value.items!!
        // Keyed by the bookmark's id, so a removed row's remembered state does not pass to the
        // next one; contentType is always null, so every row shares one type.
        listScope.items(
            count = items.size,
            key = { index -> items[index].id ?: index },
            contentType = { index -> SemanticsLambda.NULL_DESCRIPTION(items[index]) },
            itemContent = { index ->
                val item = items[index] ?: return@items
                SwipeToDismissItem(
                    navController = navController,
                    item = item,
                    onDismissed = DrawerHeaderClick(viewModel, item, scope),
                    modifier = Modifier
                        .animateItemPlacement(tween(durationMillis = 100))
                        .padding(horizontal = 16.dp)
                )
            }
        )
    }
}
