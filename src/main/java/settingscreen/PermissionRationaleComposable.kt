/*
 * Composable slot that renders one fixed Turkish sentence as plain text.
 */
package settingscreen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val PermissionRationale: @Composable () -> Unit = {
    Text(text = "Bildirim göndermek için izninize ihtiyacımız var. Etkinleştirmek için lütfen ayarlara gidin.")
}
