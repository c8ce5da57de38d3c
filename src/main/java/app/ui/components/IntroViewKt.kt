/*
 * Shows an optional intro paragraph as full-width text padded by 10dp, with font size and line
 * height both multiplied by the same scale so they keep their ratio; a null text shows nothing.
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortanix.tgrthaber.R

@Composable
fun IntroView(
    text: String?,
    scale: Float
) {
    if (text != null) {
        // Example: scale 1.5 gives 24sp text on a 31.5sp line height. Scale 1 gives the base 16sp
        // on 21sp.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            color = colorResource(id = R.color.black_titles),
            fontSize = 16.sp * scale,
            fontFamily = FontFamily(
                Font(R.font.intro_text)
            ),
            lineHeight = 21.sp * scale
        )
    }
}
