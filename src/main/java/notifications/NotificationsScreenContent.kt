/*
 * Chooses what the notifications screen shows from the shared state. It shows a loading screen
 * while a fetch runs and navigates to Home once an error is set. Otherwise it shows a spaced lazy
 * column whose items come from BreakingNewsListContent, built from the same state and controller.
 */
package notifications

import lists.BreakingNewsListContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.common.ui.LoadingScreen
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.presentation.navgraph.Home

/**
 * NotificationsScreen content composable
 * Handles loading, error, and loaded states
 */
class NotificationsScreenContent(
    private val state: State<NotificationScreenState>,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke() {
        // The branches are checked in order, so loading takes priority over an error left from
        // earlier; a null or blank error counts as no error and falls through to the list.
        when {
            state.value.loading -> LoadingScreen()
            !state.value.error.isNullOrBlank() -> {
                // Navigation runs in an effect keyed on the error, so recompositions
                // while the error persists do not repeat it.
                LaunchedEffect(state.value.error) {
                    navController.navigate(Home)
                }
            }
            else -> {
                // Padding comes before background, so the background colour fills only the area
                // inside the 60dp bottom and 8dp surrounding insets.
                LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    modifier = Modifier
                        .padding(bottom = 60.dp)
                        .padding(8.dp)
                        .background(colorResource(id = R.color.background_main))
                        .fillMaxSize(),
                    content = BreakingNewsListContent(state, navController, 18)
                )
            }
        }
    }
}
