/*
 * Renders the label for one indicator dot as a callable composable. Invoking it fills the
 * available space and centres the dot's position number in small white text, using the font whose
 * resource id is passed to Font.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

internal class DotIndicatorNumber(val index: Int) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
      // The index is zero-based but the label is one-based, so index 0 shows "1" and index 4 shows
      // "5".
      Text(
        text = index.plus(1).toString(),
        color = Color.White,
        fontSize = 9.sp,
        fontFamily = FontFamily(Font(2131296258))
      )
    }
  }
}
