/*
 * Row-scoped composable slot that renders one fixed Turkish label as text.
 */
package settingscreen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val CancelButton: @Composable RowScope.() -> Unit = {
    Text(text = "İptal")
}
