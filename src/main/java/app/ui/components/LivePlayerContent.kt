/*
 * Wraps a LivePlayer call in a composable lambda and passes the stream address, view model, home
 * flag and play-when-ready flag through unchanged.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import com.dortanix.tgrthaber.presentation.livescreen.LiveScreenViewModel

@Composable
fun LivePlayerContent(
    streamUrl: String,
    viewModel: LiveScreenViewModel,
    isHome: Boolean,
    playWhenReady: Boolean
) = @Composable {
    LivePlayer(
        streamUrl = streamUrl,
        viewModel = viewModel,
        isHome = isHome,
        playWhenReady = playWhenReady
    )
}
