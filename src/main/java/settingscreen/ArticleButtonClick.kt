package settingscreen

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState

/**
 * Closes the dialog and opens the app's page in the system settings.
 */
fun Context.ArticleButtonClick(state: MutableState<Boolean>) {
    state.value = false
    // NEW_TASK lets this start from a context that is not an activity, such as the application
    // context.
    startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
