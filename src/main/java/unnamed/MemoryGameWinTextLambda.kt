/*
 * Holds one shared composable showing a fixed bold 24sp heading with 8dp of bottom padding to
 * separate it from the content below.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import widgets.Text

class MemoryGameWinTextLambda {
    companion object {
        /**
         * It has no receiver scope, so it fits any plain composable slot.
         */
        val INSTANCE: @Composable () -> Unit = {
            Text(
                text = "Tebrikler!",
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(bottom = 8.dp)
            )
        }
    }
}
