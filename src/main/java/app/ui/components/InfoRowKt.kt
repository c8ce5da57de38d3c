/*
 * Draws a one-line news info strip with a tinted category icon and name, the title, an optional
 * subtitle and a bookmark icon that runs onClick. The category colour string is parsed first and
 * used as the icon tint, with a colour resource as the fallback when parsing fails. Nothing is
 * drawn unless both a category and a non-empty title are given.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.Category

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun InfoRow(
    category: Category?, title: String?, subtitle: String?,
    fabVisible: Boolean, onClick: () -> Unit = {}
) {
    // A null category, a null title or an empty title produces no output at all, so callers never
    // get an empty strip.
    if (category != null && !title.isNullOrEmpty()) {
        // A category with no colour falls back to the hex string for pure red.
        val color = category.color ?: "#FF0000"
        val colorCode =
            try {
                // parseColor throws IllegalArgumentException for strings it cannot read. For
                // example, "FF0000" without the leading '#' fails.
                Color(android.graphics.Color.parseColor(color))
            } catch (e: IllegalArgumentException) {
                colorResource(id = R.color.ACTIONBAR_GROUP_COLOR)
            }
        // The outer row places its children 2dp apart and pads 10dp inside the shadowed white
        // background.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .shadow(elevation = 2.dp, spotColor = colorResource(id = R.color.shadowColor))
                .padding(10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Row(
                modifier = Modifier
                    .padding(end = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically

            ) {
                // Glide loads the icon from category.icon, and the tint replaces its colours with
                // the parsed category colour.
                GlideImage(
                    model = category.icon,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(colorCode),
                    modifier = Modifier
                        .size(16.dp)
                )
                // When the name is null it is skipped, which leaves only the icon in this group.
                category.name?.let {
                    Text(
                        text = it,
                        color = colorResource(id = R.color.textColor),
                        fontSize = 12.sp,
                        lineHeight = 8.sp,
                        fontFamily = FontFamily(Font(R.font.exobolditalic))
                    )
                }
            }

            Text(
                text = title,
                color = colorResource(id = R.color.textColor),
                modifier = Modifier.weight(0.6f),
                fontSize = 12.sp,
                lineHeight = 14.sp,
                maxLines = 2,
                fontFamily = FontFamily(Font(R.font.exobold))
            )

            // Only null hides the subtitle. An empty string still adds an empty Text.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = colorResource(id = R.color.textColor),
                    fontSize = 10.sp,
                    lineHeight = 14.sp,
                    fontFamily = FontFamily(Font(R.font.exobold))
                )
            }

            // Only this 15dp icon is clickable. With the default onClick, a tap does nothing.
            Image(
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(15.dp)
                    .clickable { onClick() },
                imageVector = Icons.Default.BookmarkBorder, contentDescription = "Haberi favorilere ekle"
            )
        }
    }
}
