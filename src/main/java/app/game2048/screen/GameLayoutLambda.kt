/*
 * Captures a view model and, when invoked, replays either the control panel or the grid
 * composable, chosen by kind.
 */
package app.game2048.screen

import androidx.compose.runtime.Composable
import com.dortanix.tgrthaber.game.game2048.Game2048ViewModel

// Restarts GameControls (kind 0) or Grid (other kinds)
class GameLayoutLambda(
    private val viewModel: Game2048ViewModel,
    val changed: Int,
    private val kind: Int,
) {
    @Composable
    fun invoke() {
        // Only kind 0 gives GameControls; every other value, not just 1, gives Grid.
        when (kind) {
            0 -> GameControls(viewModel)
            else -> Grid(viewModel)
        }
    }
}
