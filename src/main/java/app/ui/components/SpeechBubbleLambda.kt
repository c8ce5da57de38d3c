/*
 * Holds a text and two colours and passes them unchanged to SpeechBubble whenever the instance is
 * invoked during composition.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class SpeechBubbleLambda(
    private val text: String,
    private val bubbleColor: Color,
    private val textColor: Color,
) {

    @Composable
    operator fun invoke() {
        SpeechBubble(
            text = text,
            bubbleColor = bubbleColor,
            textColor = textColor,
        )
    }
}
