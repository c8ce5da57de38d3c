/*
 * Builds the page renderer for a pager in which every page is a two-column grid. The page index,
 * the full item list and the navigation controller go to MemoryGameListBuilder, whose result
 * becomes the grid's content. That builder decides which items each page shows.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.dortanix.tgrthaber.domain.model.ItemA

@Composable
fun DesignOnePagerContent(
    items: List<ItemA>,
    navController: NavController,
): @Composable (PagerScope.(Int) -> Unit) =
    @Composable { index: Int ->
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.height(200.dp),
            contentPadding = PaddingValues(horizontal = 4.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = MemoryGameListBuilder(index, items, navController)
        )
    }
