/*
 * Draws a link as one white row. An 18dp icon is loaded by Glide with a cross-fade, and the title
 * follows on a single line. The icon is tinted with the accent colour unless the title matches one
 * special name, ignoring case. The caller's modifier applies only to the icon; the row and the
 * text build their own modifiers.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.CrossFade
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.dortanix.tgrthaber.R
import app.draw.cache.GlideImage
import com.dortanix.tgrthaber.domain.model.Link
import java.util.Locale

class LinkCardContent(val link: Link, val modifier: Modifier) {
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.background(color = Color.White),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Every icon except the "Çözen kazanır" one is tinted.
            if (link.title?.lowercase(Locale.ROOT) != "Çözen kazanır".lowercase(Locale.ROOT)) {
                // A null title never equals the lowercased name, so untitled links also get the
                // tint.
                GlideImage(
                    model = link.image,
                    contentDescription = null,
                    modifier = modifier.size(18.dp),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.colorAccent)),
                    transition = CrossFade,
                )
            } else {
                // This branch draws the special link's image without a colour filter, so it keeps
                // its own colours.
                GlideImage(
                    model = link.image,
                    contentDescription = null,
                    modifier = modifier.size(18.dp),
                    transition = CrossFade,
                )
            }
            // weight(1f) lets the text take the width left after the icon, and long titles end in
            // an ellipsis. A null title is shown as the text "null".
            Text(
                text = link.title.toString(),
                modifier = Modifier.weight(1f).padding(8.dp),
                color = colorResource(id = R.color.text_color),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.inter_medium)),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
