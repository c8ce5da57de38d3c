/*
 * Draws a button in red at half opacity with the shared new-game label as its body; clicking runs
 * the supplied callback.
 */
package app.game2048.screen

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun GameEndButtonContent(onClick: () -> Unit) {
    Button(onClick = onClick, colors = ButtonDefaults.buttonColors(containerColor = Color.Red.copy(alpha = 0.5f)), content = NewGameLabelContent.instance)
}
