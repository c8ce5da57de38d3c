/*
 * Composes the donut chart as a fixed 115 dp square, with a 50 dp app icon tinted in the main
 * color resource stacked on its center.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dortanix.tgrthaber.R

@Composable
fun CanvasPieChart(
    slices: List<ChartSlice>,
    modifier: Modifier = Modifier
) {
    val totalValue = slices.sumOf { it.value.toDouble() }.toFloat()

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // A new drawing object is built from the current slices on each recomposition.
        Canvas(
            modifier = Modifier.size(115.dp),
            onDraw = PieChartCanvasLambda(slices)
        )

        // It is drawn after the Canvas, so the icon sits above the ring's hollow center.
        Image(
            painter = painterResource(id = R.drawable.tgrt_fav),
            contentDescription = "Center Icon",
            modifier = Modifier.size(50.dp),
            colorFilter = ColorFilter.tint(
                color = colorResource(id = R.color.main)
            )
        )
    }
}
