package common

import bookmarkscreen.toggleBookmark
import com.dortanix.tgrthaber.domain.model.ItemA
import com.dortanix.tgrthaber.presentation.bookmarkscreen.BookmarkScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A swiped-away bookmark row: toggles the item's bookmark (so removes it) and reloads the list.
 */
class DrawerHeaderClick(
    private val viewModel: BookmarkScreenViewModel,
    private val item: ItemA,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // Returns at once. The toggle runs in scope and is lost if that scope is cancelled first.
        scope.launch { viewModel.toggleBookmark(item) }
    }
}
