/*
 * Shows a 40 dp red bar holding a vertical LazyColumn of news groups, where each group is a pair
 * of a map key and its item list. The incoming map is copied into a remembered snapshot list
 * whenever it changes. A second effect, keyed on the list state, runs AutoScrollLoop with a speed
 * converted from dp to pixels. Row rendering and navigation are handed to BreakingNewsListContent.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.dortanix.tgrthaber.domain.model.ItemA

@Composable
fun BreakingNewsBar(
    newsItems: Map<String, List<ItemA>>?,
    navController: NavController
) {
    val listState = rememberLazyListState()
    val density = LocalDensity.current
    val scrollSpeedDp = 32.dp
    // Converted with the current density, so 32.dp becomes 64 pixels at density 2.
    val scrollSpeedPx = with(density) { scrollSpeedDp.toPx() }
    // Remembered so the effect below keeps clearing and refilling the same list across
    // recompositions.
    val items = remember {
        mutableStateListOf<Pair<String, List<ItemA>>>()
    }
    // Refills the list only when the news data changes, replacing the previous entries.
    LaunchedEffect(newsItems) {
        items.clear()
        // A null map leaves the list empty, and the map's iteration order sets the row order.
        newsItems?.forEach { (id, itemList) ->
            items.add(Pair(id, itemList))
        }
    }
    // Keyed on the remembered listState, so the loop starts once and is cancelled when the bar
    // leaves composition. A later density change does not restart it with a new speed.
    LaunchedEffect(listState) {
        AutoScrollLoop(listState, scrollSpeedPx)
    }

    LazyColumn(
        Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(color = Color(0xFFDD3333))
            .padding(vertical = 8.dp),
        state = listState,

        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.Start,
        content = BreakingNewsListContent(
            items = items,
            navController = navController,
            fontSize = 14,
        )
    )
}
