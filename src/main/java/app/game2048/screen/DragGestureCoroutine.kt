/*
 * Runs drag detection for the game board as a pointer-input coroutine. Each drag start records its
 * position and clears the flag, and each drag update goes to SwipeGestureHandler with the view
 * model. Drag end sets the flag to false through FlagToggleLambda kind 0, which falls to its else
 * branch.
 */
package app.game2048.screen

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import com.dortanix.tgrthaber.game.game2048.Game2048ViewModel
import com.dortanix.tgrthaber.game.game2048.SwipeGestureHandler
import kotlin.jvm.internal.Ref

class DragGestureCoroutine(
    private val flagState: MutableState<Boolean>,
    private val viewModel: Game2048ViewModel,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // These two boxes are written by the start callback and handed to the swipe handler, and
        // each invoke call makes a fresh pair.
        val startX = Ref.FloatRef(); val startY = Ref.FloatRef()
        scope.detectDragGestures(
            onDragStart = DragOffsetLambda(startX, startY, flagState),
            onDragEnd = FlagToggleLambda(0, flagState) as () -> Unit,
            onDrag = SwipeGestureHandler(startX, startY, viewModel, flagState),
        )
    }
}
