/*
 * Describes a circle's size and color, which default to 16 dp and white. Shape, border width and
 * border color are fixed per instance and are not constructor parameters. Equality and hashing
 * cover all five properties, so equal instances hash alike. The hash folds each value in with a
 * multiplier of 31 and counts a null borderWidth as 0.
 */
package app.valsaria

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class ValsaRia(
    val size: Dp = 16.dp,
    val color: Color = Color.White,
) {
    val shape: Shape = CircleShape
    val borderWidth: Dp? = null
    val borderColor: Color = Color.White

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValsaRia) return false
        return size == other.size &&
            color == other.color &&
            shape == other.shape &&
            borderWidth == other.borderWidth &&
            borderColor == other.borderColor
    }

    override fun hashCode(): Int {
        var result = size.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + shape.hashCode()
        // borderWidth is always null here, so this term always adds 0.
        result = 31 * result + (borderWidth?.hashCode() ?: 0)
        result = 31 * result + borderColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "ValsaRia(size=$size, color=$color, shape=$shape, borderWidth=$borderWidth, borderColor=$borderColor)"
    }
}
