/*
 * Sets play-when-ready on the ExoPlayer held in playerRef. It sets false whenever shouldPlay is
 * false, and otherwise uses the given playWhenReady value.
 */
package app.ui.components

import androidx.media3.exoplayer.ExoPlayer
import kotlin.jvm.internal.Ref

suspend fun PlayWhenReadyEffect(
    shouldPlay: Boolean,
    playerRef: Ref.ObjectRef<*>,
    playWhenReady: Boolean
) {
    if (!shouldPlay) {
        (playerRef.element as ExoPlayer).setPlayWhenReady(false)
    } else {
        (playerRef.element as ExoPlayer).setPlayWhenReady(playWhenReady)
    }
}
