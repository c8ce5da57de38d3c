package com.dortanix.tgrthaber.game.game2048

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class SwipeGestureHandler(
    private val startX: Ref.FloatRef,
    private val startY: Ref.FloatRef,
    private val viewModel: Game2048ViewModel,
    private val swipeHandled: MutableState<Boolean>
) : Lambda<Unit>(2), Function2<PointerInputChange, Offset, Unit> {
    
    override fun invoke(pointerInputChange: PointerInputChange, offset: Offset) {
        if (!swipeHandled.value) {
            // Consumed on every event until a move fires, even below the threshold.
            pointerInputChange.consume()

            // The end point is where the pointer is now, so the deltas below cover the whole drag
            // since its start, not just this event's offset.
            val endX = pointerInputChange.position.x
            val endY = pointerInputChange.position.y

            val deltaX = endX - startX.element
            val deltaY = endY - startY.element

            // Only one move per gesture, and only once the drag exceeds the threshold
            if (abs(x = deltaX) > 50.0f || abs(x = deltaY) > 50.0f) {
                // Set before moving so later drag events in the same gesture are ignored until the
                // flag is cleared elsewhere.
                swipeHandled.value = true

                // Ties go to the vertical axis, e.g. a drag of (60, -60) moves UP.
                if (abs(deltaX) > abs(deltaY)) {
                    if (deltaX > 0.0f) {
                        viewModel.move(Game2048ViewModel.Direction.RIGHT)
                    } else {
                        viewModel.move(Game2048ViewModel.Direction.LEFT)
                    }
                } else {
                    if (deltaY > 0.0f) {
                        viewModel.move(Game2048ViewModel.Direction.DOWN)
                    } else {
                        viewModel.move(Game2048ViewModel.Direction.UP)
                    }
                }
            }
        }
    }
}
