/*
 * Composable lazy-list item content that draws the entry at the given index of items as a
 * MaxNewsCard.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.ui.components.MaxNewsCard
import com.dortanix.tgrthaber.domain.model.ItemA

class ItemCardLambda(
    val items: List<ItemA?>,
    val navController: NavHostController
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, and a null entry is passed on to the card unchanged.
        val item = items[index]
        MaxNewsCard(navController, item, "#8D8D8D")
    }
}
