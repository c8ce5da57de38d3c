/*
 * Draws an optional title as full-width text with padding and scales its font size and line height
 * by the given factor.
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortanix.tgrthaber.R

@Composable
fun TitleView(text: String?, scale: Float) {
    // A null text draws nothing.
    text?.let {
        Text(
            text = text,
            modifier = Modifier
                .padding(10.dp)
                .fillMaxWidth(),
            color = colorResource(id = R.color.text_color),
            fontSize = 20.sp * scale,
            fontFamily = FontFamily(Font(R.font.open_sans_regular)),
            lineHeight = 23.sp * scale
        )
    }
}
