/*
 * Renders a string through one of five composables chosen by kind; kinds outside 0 to 3 all fall
 * through to HomeLive.
 */
package unnamed

import androidx.compose.runtime.Composable
import common.IFrameComposable
import common.VideoComposable
import components.HomeLive

class CardContentLambda(val text: String, val kind: Int) {
    @Composable operator fun invoke() {
        when (kind) {
            0 -> CardFront(text)
            1 -> ScoreText(text)
            2 -> IFrameComposable(text)
            3 -> VideoComposable(text)
            else -> HomeLive(text)
        }
    }
}
