package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ScaffoldState
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

@Composable
fun LazyGridItemScope.DrawerBodyItem(
    navController: NavHostController,
    coroutineScope: CoroutineScope,
    focusManager: FocusManager,
    scaffoldState: ScaffoldState
) {
    Card(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .fillMaxWidth()
            // The games page, popping to the start destination as one top instance; then focus is
            // cleared and the drawer closed in the given scope (close suspends during its animation).
            .clickable(onClick = NavigateToGameLauncher(0, navController, coroutineScope, focusManager, scaffoldState))
            .background(Color.White)
    ) {
        GamesRowContent(this)
    }
}
