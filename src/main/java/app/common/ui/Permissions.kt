package app.common.ui

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import settingscreen.ArticleButtonClick
import settingscreen.CancelButton
import settingscreen.PermissionRationale
import settingscreen.SettingsTitle

/**
 * Asks for the notification permission (API 33+) once; when it is refused, explains why it is
 * needed and offers the app's system settings.
 */
@Composable
fun Permissions() {
    val context = LocalContext.current
    val showRationale = remember { mutableStateOf(false) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        showRationale.value = !granted
    }
    LaunchedEffect(Unit) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
    if (showRationale.value) {
        AlertDialog(
            onDismissRequest = { showRationale.value = false },
            confirmButton = { TextButton(onClick = { context.ArticleButtonClick(showRationale) }, content = SettingsTitle) },
            dismissButton = { TextButton(onClick = { showRationale.value = false }, content = CancelButton) },
            text = PermissionRationale
        )
    }
}
