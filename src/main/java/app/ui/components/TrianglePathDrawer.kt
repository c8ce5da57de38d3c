/*
 * Fills a triangle whose corners are the top-left, the top-right and a point on the bottom edge
 * one third of the way across. A 90×30 area gives (0,0), (30,30) and (90,0).
 */
package app.ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

class TrianglePathDrawer(private val color: Color) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val path = Path().apply {
                moveTo(0f, 0f)
                lineTo(size.width / 3, size.height)
                lineTo(size.width, 0f)
                close()
            }

            drawPath(path, color)
        }
    }
}
