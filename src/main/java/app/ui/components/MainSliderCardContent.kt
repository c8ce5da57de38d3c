/*
 * Draws one slider card of fixed height from an optional ItemA, as a ColumnScope extension
 * operator on a class that holds the height and the item. When the item has a non-blank
 * manset_image_url, that image alone fills the card. Otherwise a fallback image is taken from the
 * item's image fields, and a black gradient carrying the title is laid over it. A null item leaves
 * an empty box of the card's height. Both images load through GlideImage with bounds-filling
 * scaling and a cross-fade.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.CrossFade
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import app.draw.cache.GlideImage
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.ItemA
import androidx.compose.material3.Text

/**
 * Holds the card height as a plain Int of dp units, plus the item; both are private vals, so a
 * different height or item needs a new instance.
 */
internal class MainSliderCardContent(private val cardHeight: Int, private val item: ItemA?) {

    /**
     * CrossFade comes from Glide's Compose integration, which is marked experimental, hence the
     * opt-in; being an extension on ColumnScope, invoke can only be called inside a Column's
     * content.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    operator fun ColumnScope.invoke() {
        // Converted to Dp once; for example, 200 becomes 200.dp, which then sizes the outer box,
        // both images and the gradient end.
        val cardHeightDp = cardHeight.dp
        Box(
            modifier = Modifier
                .height(cardHeightDp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // With a null item nothing is drawn inside, but the box still takes the full card
            // height.
            item?.let { nnItem ->
                if (!nnItem.manset_image_url.isNullOrBlank()) {
                    // Only the height is constrained here, so unlike the fallback image this one
                    // is not forced to full width and stays centered by the outer Box.
                    GlideImage(
                        model = nnItem.manset_image_url,
                        contentDescription = null,
                        modifier = Modifier.height(cardHeightDp),
                        contentScale = ContentScale.FillBounds,
                        transition = CrossFade
                    )
                } else {
                    // Prefers image.articles; a null image, or a null or blank articles value,
                    // falls back to image.original, which may itself be null.
                    val img = if (!nnItem.image?.articles.isNullOrBlank()) {
                        nnItem.image?.articles
                    } else {
                        nnItem.image?.original
                    }
                    // The fallback image is pinned to the top and stretched to full width and card
                    // height, with FillBounds ignoring its aspect ratio.
                    GlideImage(
                        model = img,
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .fillMaxWidth()
                            .height(cardHeightDp),
                        contentScale = ContentScale.FillBounds,
                        transition = CrossFade
                    )
                }

                // This is the image test inverted, so the gradient and title overlay appear only
                // over the fallback image, never over the headline image.
                if (nnItem.manset_image_url.isNullOrBlank()) {
                    // Read for its recomposition on configuration changes; the value itself is not used
                    val screenWidthDp = LocalConfiguration.current.screenWidthDp
                    // The gradient's endY is in pixels, not dp: a cardHeight of 200 gives endY
                    // 800, so where the fade reaches black depends on the screen density rather
                    // than on the card's drawn height.
                    Box(modifier = Modifier
                        .fillMaxSize()
                        .background(
                            brush = Brush.verticalGradient(
                                colors = listOf(
                                    Color.Transparent,
                                    Color.Black
                                ),
                                startY = 0f,
                                endY = cardHeightDp.value * 4f
                            )
                        )
                        .align(Alignment.BottomCenter)
                    ) {
                        // Anchored to the bottom of the gradient box, so the title sits over its
                        // darkest part.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // A null title leaves the column empty while the gradient is still
                            // drawn; long titles are cut off after two lines.
                            nnItem.title_entry?.let { title ->
                                Text(
                                    modifier = Modifier
                                        .padding(start = 27.dp, end = 27.dp, bottom = 23.dp)
                                        .fillMaxWidth(),
                                    text = title,
                                    fontSize = 19.sp,
                                    fontFamily = FontFamily(Font(R.font.cera_gr_medium)),
                                    maxLines = 2,
                                    color = Color.White,
                                    lineHeight = 25.sp,
                                    textAlign = TextAlign.Left
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
