/*
 * Draws a donut chart into a Compose DrawScope: each positive slice becomes a thick arc sized by
 * its share of the total and labelled with its whole-number percent in white. As a plain Function1
 * it can be passed straight to a Canvas as onDraw. A running start angle is the only state carried
 * between iterations. It lays the arcs clockwise from twelve o'clock in reverse list order, with a
 * 1-degree gap after every arc except the one for the last list element.
 */
package unnamed

import android.graphics.Paint
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import kotlin.math.cos
import kotlin.math.sin

class PieChartCanvasLambda (private val slices: List<ChartSlice>):
    Function1<DrawScope, Unit> {
    override fun invoke(p1: DrawScope) {
        val center = p1.size.center
        // Sizing uses the shorter side so the ring fits a non-square canvas; for example, 300 by
        // 200 px gives radius 100 and stroke 40.
        val canvasHeight = p1.size.minDimension
        val radius = canvasHeight / 2f
        val strokeWidth = radius * 0.40f

        val edgeOffset = strokeWidth / 16
        val labelRadius = radius - edgeOffset

        val total = slices.sumOf { it.value.toDouble() }.toFloat()
        var startAngle = -90f

        // With nothing positive to show, it draws one faint gray full ring and no labels.
        if (total <= 0f) {
            p1.drawArc(
                color = Color.LightGray.copy(alpha = 0.3f),
                startAngle = -90f,
                sweepAngle = 360f,
                useCenter = false,
                style = Stroke(
                    width = strokeWidth + 5,
                    cap = StrokeCap.Butt
                )
            )
            return
        }

        // Example: with values 1 and 3 (total 4), index 1 sweeps 270 degrees from -90 with label
        // %75, then index 0 sweeps 89 degrees from 180 with label %25.
        for (index in slices.indices.reversed()) {
            val value = slices[index].value

            if (!(value <= 0f)) {
                val fraction = value / total
                val isLastSlice = index == slices.lastIndex

                // Çizilecek gerçek açı (eğer son dilim değilse hafif kısalıyor)
                val drawSweep = (fraction * 360f) - (if (!isLastSlice) 1f else 0f)

                // 1) Arkadan öne dilimleri çiz
                p1.drawArc(
                    color = slices[index].color,
                    startAngle = startAngle,
                    sweepAngle = drawSweep,
                    useCenter = false,
                    style = Stroke(
                        width = strokeWidth + 5,
                        cap = StrokeCap.Butt
                    )
                )

                // 2) Etiket konumunu hesapla
                val midAngle = startAngle + (drawSweep / 2f)
                val radians = Math.toRadians(midAngle.toDouble())
                val textX = (cos(radians) * labelRadius + center.x).toFloat()
                val textY = (sin(radians) * labelRadius + center.y).toFloat()

                // 3) Etiketi çiz
                val paint = Paint().apply {
                    color = android.graphics.Color.WHITE
                    textSize = radius / 6
                    textAlign = Paint.Align.CENTER
                    isAntiAlias = true
                }

                val metrics = paint.fontMetrics
                // Ascent is negative, so this shifts the baseline to center the glyphs vertically
                // on the label point.
                val baselineOffset =
                    -((metrics.ascent + metrics.descent) / 2f)

                p1.drawIntoCanvas {
                    it.nativeCanvas.drawText(
                        "%${(fraction * 100).toInt()}",
                        textX,
                        textY + baselineOffset,
                        paint
                    )
                }

                // 4) Bir sonraki dilim için startAngle'ı güncelle
                val gapAdjustment = if (!isLastSlice) 1f else 0f
                startAngle += drawSweep + gapAdjustment
            }
        }
    }
}
