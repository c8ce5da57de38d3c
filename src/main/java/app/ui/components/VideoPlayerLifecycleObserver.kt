/*
 * Applies the last recorded lifecycle event to a PlayerView's player. On resume, it restores the
 * stored playWhenReady only when shouldResumeOnLifecycle is set. On pause or destroy, it clears
 * playWhenReady. Other events, or a null player, change nothing.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView

class VideoPlayerLifecycleObserver(
    val shouldResumeOnLifecycle: Boolean,
    val playWhenReady: Boolean,
    val lifecycleState: MutableState<Lifecycle.Event>
) : (PlayerView) -> Unit {
    override fun invoke(playerView: PlayerView) {
        when (lifecycleState.value) {
            Lifecycle.Event.ON_RESUME -> {
                if (shouldResumeOnLifecycle) {
                    playerView.player?.playWhenReady = playWhenReady
                }
            }

            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_DESTROY -> {
                playerView.player?.playWhenReady = false
            }

            else -> Unit
        }
    }
}
