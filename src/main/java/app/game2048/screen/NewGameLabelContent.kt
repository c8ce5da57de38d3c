/*
 * Holds a shared row-scoped button body showing only the new-game text; GameEndButtonContent uses
 * it.
 */
package app.game2048.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object NewGameLabelContent {
    val instance: @Composable RowScope.() -> Unit = { Text("Yeni Oyun") }
}
