/*
 * Returns a composable icon that shows either the exit-fullscreen or the enter-fullscreen symbol,
 * with a matching Turkish description, by reading the view model's fullscreen flag.
 */
package app.ui.components

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.FullscreenExit
import androidx.compose.runtime.Composable
import com.dortanix.tgrthaber.presentation.livescreen.LiveScreenViewModel

@Composable
fun FullscreenToggleIcon(viewModel: LiveScreenViewModel?) = @Composable {
    Icon(
        imageVector = if (viewModel?.isFullscreen?.value == true) {
            Icons.Default.FullscreenExit
        } else {
            Icons.Default.Fullscreen
        },
        contentDescription = if (viewModel?.isFullscreen?.value == true) {
            "Tam Ekrandan Çık"
        } else {
            "Tam Ekran"
        }
    )
}
