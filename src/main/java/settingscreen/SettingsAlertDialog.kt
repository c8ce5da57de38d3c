/*
 * Shows an alert dialog about a missing internet connection. Its confirm button passes the shared
 * visibility flag to ArticleButtonClick, and dismissing closes the dialog.
 */
package settingscreen

import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Suppress("ktlint")
internal class SettingsAlertDialog(context: Context, state: MutableState<Boolean>) {
    /**
     * The caller owns this flag. Setting it to false is how the dialog asks to be hidden.
     */
    private val state: MutableState<Boolean> = state
    private val context: Context = context

    @Composable
    operator fun invoke() {
        // Both a tap outside the dialog and the cancel button set the flag to false. The confirm
        // button hands the flag to ArticleButtonClick on the stored context instead.
        AlertDialog(
            onDismissRequest = { state.value = false },
            confirmButton = {
                TextButton(onClick = { context.ArticleButtonClick(state) }) { Text("Tamam") }
            },
            title = { Text("Uygulamayı kullanabilmek için internet bağlatısı gereklidir.") },
            dismissButton = { TextButton(onClick = { state.value = false }) { Text("İptal") } },
            text = { Text("Lütfen uygulamayı kullanabilmek için internet bağlantısını kontrol edin.") },
        )
    }
}
