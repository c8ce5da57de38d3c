/*
 * Adapts a VideoPlayer call into a (Composer, Int) function object: it forwards the stored URL,
 * autoplay and controls flags, and passes the stored changed flags, with the lowest bit set,
 * through updateChangedFlags.
 */
package app.ui.components

import androidx.compose.runtime.updateChangedFlags

class VideoPlayerContent(
    val changedFlags: Int,
    val videoUrl: String,
    val autoPlay: Boolean,
    val showControls: Boolean
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, key1: Int) {
        VideoPlayer(
            videoUrl = videoUrl,
            autoPlay = autoPlay,
            showControls = showControls,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1)
        )
    }
}
