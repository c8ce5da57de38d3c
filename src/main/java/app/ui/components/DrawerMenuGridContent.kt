/*
 * Fills the drawer grid with one DrawerBodyItem cell first, then one DrawerLinkItem cell for each
 * entry in items.links.
 */
package app.ui.components

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.ScaffoldState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.domain.model.DrawerMenuItems
import com.dortanix.tgrthaber.domain.model.Link
import kotlinx.coroutines.CoroutineScope

internal class DrawerMenuGridContent(
    private val items: DrawerMenuItems?,
    private val controller: NavHostController,
    private val scope: CoroutineScope,
    private val focusManager: FocusManager,
    private val scaffoldState: ScaffoldState,
    private val onItemClick: (Link) -> Unit,
    private val modifier: Modifier
) {

    /**
     * Passed to LazyVerticalGrid as its content through a method reference.
     */
    operator fun invoke(lazyGridScope: LazyGridScope) {
        lazyGridScope.item {
            DrawerBodyItem(
                navController = controller,
                coroutineScope = scope,
                focusManager = focusManager,
                scaffoldState = scaffoldState
            )
        }
        // When items or its links is null, only the body cell is shown. Each link cell gets the
        // whole items object plus its index. With 5 links the grid has 6 cells, and the body cell
        // takes the first slot of the first row.
        items?.links?.let { linkList ->
            lazyGridScope.items(count = linkList.size) { index ->
                DrawerLinkItem(
                    items = items,
                    onClick = onItemClick,
                    focusManager = focusManager,
                    modifier = modifier
                )(index)
            }
        }
    }
}
