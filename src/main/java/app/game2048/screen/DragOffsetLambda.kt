/*
 * Records where a drag began into shared float boxes and clears the dragging flag, serving as the
 * onDragStart callback.
 */
package app.game2048.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

class DragOffsetLambda(
    private val startX: Ref.FloatRef,
    private val startY: Ref.FloatRef,
    private val dragging: MutableState<Boolean>,
) : (Offset) -> Unit {
    /**
     * The boxes keep the start point after this call returns, and every new drag resets the flag
     * to false.
     */
    override fun invoke(offset: Offset) { startX.element = offset.x; startY.element = offset.y; dragging.value = false }
}
