/*
 * Renders a fixed heading inside a lazy list item, using the bundled Poppins semibold font, black
 * text and padding.
 */
package app.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortanix.tgrthaber.R

@Composable
fun LazyItemScope.ComponentState() {
    val fontFamily = FontFamily(Font(R.font.poppins_semibold))
    // The 24 sp line height is 4 sp taller than the 20 sp font size. Together with 16 dp
    // horizontal and 12 dp vertical padding, this gives the heading extra room.
    Text(
        text = "Kategori Seçimi",
        color = Color.Black,
        fontSize = 20.sp,
        fontFamily = fontFamily,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        lineHeight = 24.sp
    )
}
