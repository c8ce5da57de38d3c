package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.ExoPlayer
import com.dortanix.tgrthaber.presentation.livescreen.LiveScreenViewModel
import kotlin.jvm.internal.Ref

/**
 * The live stream's player: an ExoPlayer given streamUrl as an HLS item, shown in a PlayerView.
 * Playback starts by itself only when playWhenReady is set, and holds while the screen is paused.
 * With a view model (the live screen) the fullscreen toggle sits on the player; on the home feed
 * the player fills the rest of its card.
 */
@Composable
fun LivePlayer(
    streamUrl: String,
    viewModel: LiveScreenViewModel?,
    isHome: Boolean,
    playWhenReady: Boolean
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // ON_CREATE is only the starting value; its target state, CREATED, keeps playback off until a
    // later event arrives.
    val lifecycleEvent = remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }
    // A new player is built whenever streamUrl changes, and both effects below are keyed on
    // playerRef so they follow it.
    val playerRef = remember(streamUrl) {
        Ref.ObjectRef<ExoPlayer>().apply { element = ExoPlayer.Builder(context).build() }
    }
    // Because the key is only playerRef, this setup reruns for a new player but not when
    // playWhenReady changes.
    DisposableEffect(playerRef, effect = HlsPlayerEffect(streamUrl, playerRef.element, playWhenReady, lifecycleOwner, lifecycleEvent))
    // Reruns on every lifecycle event. Playback is allowed only while the event's target state is
    // RESUMED; for example, ON_PAUSE targets STARTED, so playback holds.
    LaunchedEffect(playerRef, playWhenReady, lifecycleEvent.value) {
        PlayWhenReadyEffect(lifecycleEvent.value.targetState.isAtLeast(Lifecycle.State.RESUMED), playerRef, playWhenReady)
    }
    // On home the player fills its card; elsewhere it is a 16:9 box across the full width.
    Box(modifier = if (isHome) Modifier.fillMaxSize() else Modifier.fillMaxWidth().aspectRatio(16f / 9f)) {
        AndroidView(factory = PlayerViewFactory(playerRef), modifier = Modifier.fillMaxSize())
        if (viewModel != null) {
            IconButton(
                onClick = { viewModel.toggleOrientation(context) },
                modifier = Modifier.align(Alignment.TopEnd),
                content = FullscreenToggleIcon(viewModel)
            )
        }
    }
}
