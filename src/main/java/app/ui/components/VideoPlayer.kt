package app.ui.components

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import kotlin.jvm.internal.Ref

/**
 * An article's video: an ExoPlayer given videoUrl (its type taken from the address), shown in a
 * PlayerView with or without its controls. Playback starts by itself only when autoPlay is set; the
 * player pauses with the screen and, with autoPlay, plays again when the screen resumes.
 */
@Composable
fun VideoPlayer(videoUrl: String, autoPlay: Boolean, showControls: Boolean) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycleEvent = remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }
    // A new player is built for each videoUrl; the old one is released when this effect is
    // disposed.
    val playerRef = remember(videoUrl) {
        Ref.ObjectRef<ExoPlayer>().apply { element = ExoPlayer.Builder(context).build() }
    }
    DisposableEffect(playerRef) {
        val player = playerRef.element
        // fromUri leaves the media type to be inferred from the address.
        player.setMediaItem(MediaItem.fromUri(videoUrl))
        // This is set before prepare, so with autoPlay, playback starts as soon as the media is
        // ready.
        player.playWhenReady = autoPlay
        player.prepare()
        val observer = StateEventObserver(lifecycleEvent)
        lifecycleOwner.lifecycle.addObserver(observer)
        // Runs when playerRef changes or the player leaves composition: the observer is removed
        // first, then the player is released.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            player.release()
        }
    }
    // useController is set only once, in the factory, so a later change to showControls is not
    // applied to the view.
    AndroidView(
        factory = { PlayerViewFactory(playerRef)(it).apply { useController = showControls } },
        modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
        update = VideoPlayerLifecycleObserver(autoPlay, autoPlay, lifecycleEvent)
    )
}
