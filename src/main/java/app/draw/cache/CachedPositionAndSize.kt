package app.draw.cache

import android.graphics.PointF
import androidx.compose.ui.geometry.Size

/**
 * A cache class holding a position together with its size.
 */

data class CachedPositionAndSize(val position: PointF, val size: Size)
