/*
 * Draws the fixed label text of an update button with 8dp horizontal padding and the medium font.
 * As a RowScope extension, it can only be called inside a Row-based layout, such as button
 * content.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.dortanix.tgrthaber.R

@Composable
fun RowScope.UpdateButtonLabel() {

    Text(
        text = "Güncelle",
        modifier = Modifier.padding(horizontal = 8.dp),
        fontFamily = FontFamily(Font(R.font.flama_medium))
    )

}
