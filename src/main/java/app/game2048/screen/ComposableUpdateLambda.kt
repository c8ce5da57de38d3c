/*
 * Holds the arguments for one of two composable calls and replays that call when invoked, so one
 * class serves both a game board and an image. Each public constructor fixes the kind tag, and
 * invoke casts the untyped fields back according to it.
 */
package app.game2048.screen

import androidx.compose.runtime.Composable
import app.common.ui.ImageComposable
import com.dortanix.tgrthaber.game.game2048.Game2048ViewModel

// Restarts GameBoard (kind 0) or ImageComposable (kind 1) with the captured arguments
class ComposableUpdateLambda private constructor(
    private val first: Any,
    private val content: Any,
    private val width: Float,
    private val height: Float,
    val changed: Int,
    private val kind: Int,
) {
    /**
     * Kind 0 stores the view model in first and the composable lambda in content, matching the
     * casts in invoke.
     */
    constructor(viewModel: Game2048ViewModel, width: Float, height: Float, content: @Composable () -> Unit, changed: Int) :
        this(viewModel, content, width, height, changed, 0)

    /**
     * Kind 1 stores two strings, which invoke passes straight to ImageComposable.
     */
    constructor(first: String, content: String, width: Float, height: Float, changed: Int) :
        this(first, content, width, height, changed, 1)

    @Composable
    fun invoke() {
        when (kind) {
            // Any kind other than 0 takes the image branch.
            0 -> GameBoard(first as Game2048ViewModel, width, height, content as (@Composable () -> Unit))
            else -> ImageComposable(first as String, content as String, width, height)
        }
    }
}
