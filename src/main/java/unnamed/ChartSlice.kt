package unnamed

import androidx.compose.ui.graphics.Color

/** One slice of CanvasPieChart: its value (the share of the total) and its colour. */
data class ChartSlice(val value: Float, val color: Color)
