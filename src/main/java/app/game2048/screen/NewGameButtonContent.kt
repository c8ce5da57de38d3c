/*
 * Holds one shared row-scoped button body made of a refresh icon, an 8dp gap and the new-game
 * text, in that order.
 */
package app.game2048.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object NewGameButtonContent {
    /**
     * The icon's content description repeats the visible label text.
     */
    val instance: @Composable RowScope.() -> Unit = { Icon(Icons.Default.Refresh, "Yeni Oyun"); Spacer(Modifier.width(8.dp)); Text("Yeni Oyun") }
}
