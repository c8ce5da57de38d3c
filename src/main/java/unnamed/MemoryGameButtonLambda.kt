/*
 * Holds one shared row-scoped composable that shows a fixed white 16sp text label, suited to the
 * content slot of a row-based button.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import widgets.Text

class MemoryGameButtonLambda {
    companion object {
        val INSTANCE: @Composable RowScope.() -> Unit = {
            Text(
                text = "Tekrar Oyna",
                color = Color.White,
                fontSize = 16.sp
            )
        }
    }
}
