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
import kotlinx.coroutines.launch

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
            .clickable {
                navController.navigate(
                    IRoutes.GAME_LAUNCHER
                ) {
                    // This lambda is the navigation options builder, so focus clearing and drawer
                    // closing are launched while the navigation request is being built, not after
                    // it completes.
                    coroutineScope.launch {
                        focusManager.clearFocus()
                        // Closing the drawer suspends during its animation, which is why it runs
                        // in the given coroutine scope.
                        scaffoldState.drawerState.close()
                    }
                }
            }
            .background(Color.White)
    ) {

    }
}
