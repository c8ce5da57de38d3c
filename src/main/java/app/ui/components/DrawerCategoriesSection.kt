/*
 * Builds the categories part of the drawer as one lazy-list item: a "Kategoriler" heading, a
 * two-column grid of menu cells, then a 32 dp gap. The class only stores the navigation,
 * coroutine, focus and scaffold handles, the click callback and the modifier, and forwards them
 * unchanged to DrawerMenuGridContent, whose invoke fills the grid.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.DrawerMenuItems
import com.dortanix.tgrthaber.domain.model.Link
import kotlinx.coroutines.CoroutineScope

internal class DrawerCategoriesSection(
    private val maxHeight: Int,
    private val items: DrawerMenuItems?,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val focusManager: FocusManager,
    private val scaffoldState: ScaffoldState,
    private val onItemClick: (Link) -> Unit,
    private val modifier: Modifier
) {

    /**
     * Runs on a LazyItemScope receiver, so it can only be called from inside a lazy list item
     * block; the body itself does not use the receiver.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // A new FontFamily for the newsreader font is built each time this composes, and it is
        // applied only to the heading.
        val fontFamily = FontFamily(Font(R.font.newsreader))
        Text(
            text = "Kategoriler",
            modifier = Modifier.padding(
                start = 16.dp,
                top = 20.dp,
                bottom = 16.dp
            ),
            color = colorResource(id = R.color.drawer_title_grey),
            fontSize = 20.sp,
            fontFamily = fontFamily
        )
        // heightIn caps the grid at maxHeight dp: with 400 the grid is at most 400 dp tall and
        // scrolls past that. A vertical lazy grid inside a lazy list needs this bound. Padding
        // comes before background, so the 8 dp margin is not painted with the menu colour.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = maxHeight.dp)
                .padding(8.dp)
                .background(color = colorResource(id = R.color.bg_menu_theme)),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = DrawerMenuGridContent(
                items = items,
                controller = navController,
                scope = scope,
                focusManager = focusManager,
                scaffoldState = scaffoldState,
                onItemClick = onItemClick,
                modifier = modifier
            )::invoke
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}
