/*
 * Draws text in white at 18 sp with a font loaded by resource id; being a RowScope extension, it
 * only runs inside row content such as a button's.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.unit.sp
import material.Text

class GameButtonTextLambda(val text: String) {
    @Composable fun RowScope.invoke() {
        Text(text,
          color = Color.White,
          fontSize = 18.sp,
          fontFamily = FontFamily(Font(2131296258)))
    }
}
