/*
 * Draws the header row of the notifications list. A tinted siren icon sits before a red title in
 * the app's custom font, centred on both axes across the full width, with 24dp of padding above
 * and below.
 */
package notifications

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortanix.tgrthaber.R

internal object NotificationsHeaderItem {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Both colours are read from resources during composition, so they follow the current
        // configuration's resource values.
        val colorB1725 = colorResource(id = R.color.b_17_25)
        val colorRed = colorResource(id = R.color.red)
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp, bottom = 24.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is fixed at 22dp, and the tint replaces the drawable's own colours with
            // b_17_25.
            Image(
                painter = painterResource(id = R.drawable.siren),
                contentDescription = "",
                modifier = Modifier.size(size = 22.dp),
                colorFilter = ColorFilter.tint(color = colorB1725)
            )
            // The title is a literal rather than a string resource, so it does not change with the
            // device locale; the 28sp line height leaves room around the 19sp glyphs.
            Text(
                text = "BİLDİRİMLER",
                color = colorRed,
                fontSize = 19.sp,
                fontFamily = FontFamily(Font(R.font.super_font)),
                lineHeight = 28.sp
            )
        }
    }
}
