package notifications

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.presentation.notificationsscreen.NotificationScreenViewModel

/**
 * The past notifications; a card opens its article.
 */
@Composable
fun NotificationsScreen(navController: NavHostController, viewModel: NotificationScreenViewModel = hiltViewModel()) {
    // collectAsState recomposes on each new state. The content is given the State itself and reads
    // its value when drawn.
    val state = viewModel.state.collectAsState()
    NotificationsScreenContent(state, navController)()
}
