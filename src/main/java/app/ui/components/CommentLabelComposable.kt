/*
 * Shows the fixed label "Yorumunuz:" at 15 sp, in a font family built from one font resource id,
 * with no parameters or state.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

import text.Text

@Composable
fun CommentLabelComposable() {
    Text(
        modifier = Modifier,
        text = "Yorumunuz:",
        fontSize = 15.sp,
        fontFamily = FontFamily(Font(2131296267))
    )

}
