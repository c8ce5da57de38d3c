/*
 * Builds a grid item renderer that shows the item at each grid index as a big news card.
 */
package app.ui.components

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.dortanix.tgrthaber.domain.model.ItemA

@Composable
fun DesignOneItemContent(
    items: List<ItemA>,
    colorItems: List<ItemA>?,
    navController: NavController,
): @Composable (LazyGridItemScope.(Int) -> Unit) =
    @Composable { index: Int ->
        val text: ItemA = items[index]
        // Only the first colour entry is used, and a null list or null colour falls back to the
        // fixed hex.
        val color: String = colorItems?.get(0)?.color ?: "#C52027"
        BigNewsCard(navController, text, color)
    }
