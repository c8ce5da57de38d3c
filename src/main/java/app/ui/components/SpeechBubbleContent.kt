/*
 * Content for an animated-content slot that draws the target text in a SpeechBubble. The animation
 * scope is ignored, and both colours stay fixed for each instance.
 */
package app.ui.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class SpeechBubbleContent(
    private val bubbleColor: Color,
    private val textColor: Color
) : @Composable (AnimatedContentScope, String) -> Unit {
    @Composable
    override operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        targetText: String
    ) {
        SpeechBubble(
            text = targetText,
            bubbleColor = bubbleColor,
            textColor = textColor
        )
    }
}
