/*
 * Lays out news items in a two-column lazy grid inside a colored, horizontally padded column. Each
 * item goes to SpecialNewsItem with its list index as kind and the NavController for navigation. A
 * null list renders only the empty column, and null entries are skipped while keeping their index,
 * so kind values follow list positions.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.ItemA

@Composable
fun SpecialNewsList(list: List<ItemA?>?,navController: NavController) {



    val config = LocalConfiguration.current

    // The grid's maximum height is the screen width in dp, so on a 360dp-wide screen the grid is
    // capped at 360dp and scrolls beyond that.
    val height = config.screenWidthDp
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.balta))
            .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        list?.let {

            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = height.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // One slot per list position: for [a, null, b], cells render with kind 0 and 2,
                // and index 1 emits nothing.
                items(it.size) {
                    list[it]?.let { it1 ->
                        SpecialNewsItem(
                            kind = it, item = it1, navController = navController
                        )
                    }
                }
            }

        }

    }
}
