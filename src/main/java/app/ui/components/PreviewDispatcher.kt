/*
 * A composable that picks one preview by number. Ids 0 to 6 map to specific previews.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import app.livescreen.LiveScreenPreview
import game.GameScreenPreview

class PreviewDispatcher(
    private val screenId: Int
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        when (screenId) {
            0 -> RobotAnimViewPreview()
            1 -> SpecialNewsItemPreview()
            2 -> StreamingCard_Prev()
            3 -> UpdateViewPreview()
            4 -> WriterCard_Prew()
            5 -> Writer_Prev()
            6 -> GameScreenPreview()
            else -> LiveScreenPreview()
        }
    }
}
