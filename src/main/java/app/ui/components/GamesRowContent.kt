/*
 * Draws a header row on a white background: an 18 dp drawable image followed by a one-line label
 * in a semibold font and colour taken from resources. The label takes all the width left after the
 * image through a weight modifier, and an ellipsis cuts it when it is too long.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import app.draw.cache.GlideImage
import com.dortanix.tgrthaber.R

object GamesRowContent {

    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    operator fun invoke(columnScope: ColumnScope) {

        // Only the start edge is padded, so the image sits 8 dp in from the left while the label
        // runs to the right edge.
        Row(
            Modifier
                .background(Color.White)
                .padding(top = 0.dp, start = 8.dp, end = 0.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            GlideImage(model = R.drawable.atari, contentDescription = null, modifier = Modifier.size(18.dp))

            // weight comes from the Row's scope; with 1f the text fills the remaining width, which
            // is what lets the ellipsis take effect.
            val textModifier = Modifier.weight(1f)

            // Built from the bundled font resource each time this composable recomposes.
            val otherFont = FontFamily(Font(R.font.inter_semi_bold))

            Text(
                "Oyunlar", textModifier
                    .padding(
                        top = 4.dp,
                        start = 8.dp,
                        end = 4.dp,
                        bottom = 4.dp
                    ),

                color = colorResource(id = R.color.blue_100),
                fontSize = 12.sp,
                fontFamily = otherFont,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }

}
