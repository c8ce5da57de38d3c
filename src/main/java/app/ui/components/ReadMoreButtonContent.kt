/*
 * Draws the inner content of a read-more button: a bold purple label followed by a small white
 * forward arrow, laid out in one row.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dortanix.tgrthaber.R

@Composable
fun ReadMoreButtonContent() {
    // Items are spaced 8 dp apart and centered vertically, so the 8 dp arrow lines up with the
    // middle of the 12 sp label.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
    ) {
        Text(
            text = "Devamını oku",
            color = colorResource(id = R.color.purple),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.ubuntu)),
            lineHeight = 9.sp
        )
        // The arrow has no content description, so accessibility services skip it and only the
        // label is announced; it is tinted white regardless of theme.
        Image(
            imageVector = Icons.Default.ArrowForward,
            contentDescription = null,
            modifier = Modifier.size(8.dp),
            colorFilter = ColorFilter.tint(Color.White)
        )
    }
}
