/*
 * Disposable-effect body that loads an HLS stream into an ExoPlayer and, while it is active, keeps
 * a lifecycle observer attached to the owner.
 */
package app.ui.components

import android.net.Uri
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.ExoPlayer
import androidx.lifecycle.Lifecycle

class HlsPlayerEffect(
    private val url: String,
    private val player: ExoPlayer,
    private val playWhenReady: Boolean,
    private val lifecycleOwner: LifecycleOwner,
    private val state: androidx.compose.runtime.MutableState<Lifecycle.Event>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Sets the M3U8 item, applies playWhenReady, then prepares. On dispose it removes the observer
     * and releases the player, so that player cannot be used again.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse(url))
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .build()
        player.setMediaItem(mediaItem)
        player.playWhenReady = playWhenReady
        player.prepare()
        // The observer is built on the shared event state and added to the owner's lifecycle.
        val observer = StateEventObserver(state)
        lifecycleOwner.lifecycle.addObserver(observer)
        return scope.onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            player.release()
        }
    }
}
