/*
 * Packs two unrelated two-argument callbacks into one class selected by kind. Kind 0 writes two
 * floats into two mutable states. Any other kind draws a painter through a PainterState's
 * transition.
 */
package app.game2048.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import app.draw.cache.PainterState

class DualStateOrDrawLambda(
    private val first: Any,
    private val second: Any,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // The values are assigned in order, so p1 goes to first and p2 to second; for example,
            // (3f, 5f) sets first to 3 and second to 5.
            0 -> { val v1 = p1 as Float; val v2 = p2 as Float; (first as MutableState<Float>).value = v1; (second as MutableState<Float>).value = v2 }
            else -> { val scope = p1 as DrawScope; val size = p2 as Size; (first as PainterState).let { ps -> ps.transition.drawCurrent(scope, second as Painter, size, ps.alpha, ps.colorFilter) } }
        }
    }
}
