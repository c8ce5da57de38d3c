/*
 * Draws a full-width header band as a lazy-list item, with a white bookmark icon beside a white
 * caption on a coloured background. The column sets the shape and colour and centres the row. The
 * row's vertical padding and the children's own padding set the band's height and spacing.
 */
package bookmarkscreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortanix.tgrthaber.R

@Composable
internal fun LazyItemScope.SavedNewsHeader() {
    // Clip comes before background, so the colour fills only the clipped shape: the bottom corners
    // are rounded by 10dp and the top corners stay square.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(
                topStart = 0.0.dp,
                topEnd = 0.0.dp,
                bottomEnd = 10.0.dp,
                bottomStart = 10.0.dp
            ))
            .background(
                colorResource(id = R.color.beVisWarehouse)
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The row does not fill the width, so the column centres it. The icon's end padding, the
        // 8dp spacing and the text's start padding add up to a 24dp gap between icon and caption.
        Row(
            modifier = Modifier
                .padding(
                    start = 0.0.dp,
                    top = 10.0.dp,
                    end = 0.0.dp,
                    bottom = 10.0.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(8.0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding after size takes space from inside the 36dp box, so the glyph is drawn in
            // 20dp (36 minus 8 on each side). A null description leaves the icon out of
            // accessibility services.
            Image(
                imageVector = Icons.Default.Bookmark,
                contentDescription = null,
                modifier = Modifier
                    .size(36.0.dp)
                    .padding(
                        start = 8.0.dp,
                        top = 8.0.dp,
                        end = 8.0.dp,
                        bottom = 8.0.dp
                    ),
                colorFilter = ColorFilter.tint(Color.White)
            )

            // The caption is set at 20sp with a 24sp line height, using a font loaded from a
            // bundled resource.
            Text(
                text = "Kaydedilen haberler",
                modifier = Modifier
                    .padding(
                        start = 8.0.dp,
                        top = 8.0.dp,
                        end = 8.0.dp,
                        bottom = 8.0.dp
                    ),
                color = Color.White,
                fontSize = 20.sp,
                fontFamily = FontFamily(
                    Font(resId = R.font.catamaranregular)
                ),
                lineHeight = 24.sp
            )
        }
    }
}
