package util

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Small helpers the composables share: an address from its parts, a rounded background. */
object ModifierHelper {
    /**
     * Plain concatenation with no separators added: "a" + "/b" + "?c=1" gives "a/b?c=1".
     */
    fun buildUrl(base: String, path: String, query: String): String = base + path + query

    /**
     * radius is taken in dp.
     */
    fun roundedBackground(radius: Float, modifier: Modifier, color: Color): Modifier =
        modifier.background(color, RoundedCornerShape(radius.dp))
}
