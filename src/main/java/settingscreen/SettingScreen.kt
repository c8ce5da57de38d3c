package settingscreen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Autorenew
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.TextFields
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.presentation.settingscreen.SettingScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Settings: a switch per notification topic, then the links to autoplay, saved news and text size.
 * Leaving the screen keeps the chosen topics locally and registers them with the server.
 */
@Composable
fun SettingScreen(navController: NavHostController, viewModel: SettingScreenViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val uiState = viewModel.state.collectAsState()
    val showAlert = remember { mutableStateOf(false) }
    // Keyed on Unit, so the settings load once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { LaunchSettingsLoad(viewModel)() }
    // Re-runs whenever error changes: the dialog shows when an error appears and hides when the
    // error is cleared.
    LaunchedEffect(uiState.value.error) { showAlert.value = uiState.value.error != null }
    DisposableEffect(Unit) {
        onDispose {
            // A fresh scope outside composition, so the save and the registration still run after
            // the screen is gone; nothing here cancels that scope.
            CoroutineScope(Dispatchers.IO).launch {
                LoadAndNotifyCoroutine(viewModel)(this)
                // Runs in the same coroutine, after LoadAndNotifyCoroutine has returned.
                viewModel.checkFirstLaunch()
            }
        }
    }
    DisposableEffect(Unit) { CleanupEffect(viewModel, context, 0) }
    if (showAlert.value) SettingsAlertDialog(context, showAlert)()

    Column(modifier = Modifier.fillMaxSize().background(colorResource(R.color.background_main))) {
        with(ComposableSingletons.instance) { invoke() }
        // The topic switches appear only once the list has items; a null list and an empty list
        // both hide them.
        AnimatedVisibility(visible = !uiState.value.notificationItems.isNullOrEmpty()) {
            NotificationListContent(uiState)(this)
        }
        SettingLink(Icons.Default.Autorenew, "Otomatik oynatma ayarı", NavigateToAutoplay(navController)::invoke)
        SettingLink(Icons.Default.Bookmark, "Kaydedilen haberler", NavigateToBookmark(navController)::invoke)
        SettingLink(Icons.Default.TextFields, "Metin boyutu", NavigateToTextSizeScale(navController)::invoke)
    }
}

/**
 * One row per link, and the whole row is the click target.
 */
@Composable
private fun SettingLink(icon: ImageVector, text: String, onClick: () -> Unit) {
    // Padding comes after clickable, so the 16dp margin is inside the clickable area and its
    // ripple.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No content description, because the text beside the icon already labels the row.
        Image(icon, null, Modifier.size(28.dp), colorFilter = ColorFilter.tint(colorResource(R.color.whiteDarker)))
        Text(text = text, color = Color.White, fontSize = 15.sp)
    }
}
