/*
 * Draws a two-colour stroke progress bar: the filled part from zero to the progress, then a
 * separate track after a gap, then a caller-supplied overlay on top.
 */
package app.ui.widget

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.internal.Lambda

class StrokeProgressLambda(
    val strokeCap: StrokeCap,
    val gapDp: Float,
    val progressProvider: () -> Number,
    val firstColor: Color,
    val secondColor: Color,
    val overlayDraw: DrawScope.() -> Unit,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val scope = value as DrawScope
        val h = scope.size.height
        val buttCap = strokeCap == StrokeCap.Butt
        // Non-butt caps overhang the segment ends, so the gap grows by the stroke height
        // unless the indicator is taller than it is wide.
        val phys = if (buttCap
            || scope.size.height > scope.size.width
        ) gapDp else gapDp + scope.toDp(h).value
        // Turns the gap into a fraction of the width; for example, 4dp plus a 4dp round cap over a
        // 100dp width gives 0.08.
        val gapPct = phys / scope.toDp(scope.size.width).value
        val frac = progressProvider().toFloat()
        // The gap never exceeds the progress, so at 0 progress the track starts at 0; a track that
        // would start past 1 is skipped.
        val sum = frac + minOf(frac, gapPct)
        if (sum <= 1f) {
            scope.drawProgressIndicator(
                sum, 1f, firstColor, h, strokeCap
            )
        }
        scope.drawProgressIndicator(
            0f, frac, secondColor, h, strokeCap
        )
        overlayDraw.invoke(scope)
        return Unit
    }
}
