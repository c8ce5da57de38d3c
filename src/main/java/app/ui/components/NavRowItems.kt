/*
 * Registers news-card items in a lazy list: one item per link, each drawn by NewsFourCardListItem,
 * built from the list, enabled flag, nav controller and flags.
 */
package app.ui.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController

class NavRowItems(
    private val links: List<LinkNews>?,
    private val enabled: Boolean,
    private val navController: NavHostController,
    private val flags: Int
) : LazyListScope.() -> Unit {
    override fun invoke(scope: LazyListScope) {
        // A null list registers nothing.
        links?.let {
            scope.items(
                count = it.size,
                itemContent = NewsFourCardListItem(it, enabled, navController, flags)
            )
        }
    }
}
