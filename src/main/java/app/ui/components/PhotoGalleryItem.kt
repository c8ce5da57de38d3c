/*
 * Renders one photo-gallery entry as a vertical stack: an image with a numbered circular badge
 * over its top-left corner, then HTML text in a grey panel, then a thick red divider. Each of
 * imageUrl, content and index is drawn only when non-null, so a null value drops that piece. Glide
 * loads the image with a cross-fade, and ContentWebView renders the text with the nav controller
 * and font scale.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.common.ui.ContentWebView
import com.bumptech.glide.integration.compose.CrossFade
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

/**
 * The Glide opt-in is required because GlideImage and CrossFade are experimental;
 * contentWebViewScale defaults to 1f, the unscaled size.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun PhotoGalleryItem(
    imageUrl: String?,
    content: String?,
    navController: NavHostController,
    contentWebViewScale: Float = 1f,
    index: Int?,
    modifier: Modifier = Modifier
) {
    // Adds 16 dp of vertical padding to the caller's modifier and spaces the image area, text
    // panel and divider 8 dp apart.
    Column(
        modifier = modifier.padding(vertical = 16.dp, horizontal = 0.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // A Box stacks its children, so the badge and the image share the same top-left origin
        // instead of being laid out in sequence.
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The 48 dp box is padded 8 dp inward, so the border and fill form a 32 dp circle;
            // zIndex 1 draws it above the image that follows it.
            Box(
                modifier = modifier
                    .size(48.dp)
                    .padding(8.dp)
                    .border(1.dp, Color.White, CircleShape)
                    .background(Color.LightGray, CircleShape)
                    .zIndex(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // With a null index the circle is still drawn, only empty.
                index?.let {
                    Text(
                        text = "$it",
                        modifier = modifier.align(Alignment.Center).fillMaxWidth(),
                        color = Color.Black,
                        textAlign = TextAlign.Center
                    )
                }
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                imageUrl?.let {
                    // Width fills the row and the fixed aspect ratio sets the height, with Crop
                    // trimming other proportions; a null URL reserves no space.
                    GlideImage(
                        model = it,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1.50364964f),
                        contentScale = ContentScale.Crop,
                        transition = CrossFade
                    )
                }

            }
        }

        // Padding before the background leaves an 8 dp uncoloured margin above and below the grey
        // panel, while the padding after it insets the text 8 dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .background(color = Color(0xFFE6E6E6))
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content?.let {
                ContentWebView(
                    controller = navController,
                    content = it,
                    fontScale = contentWebViewScale
                )
            }
        }
        // A 5 dp red rule closes each entry, separating consecutive gallery items.
        Divider(thickness = 5.dp, color = Color(0xFFC52027))
    }
}

@Preview(showBackground = true)
@Composable
fun PhotoGalleryItemPreview() {
    // The preview supplies sample values, and rememberNavController provides the controller that a
    // real caller would pass.
    PhotoGalleryItem(
        imageUrl = "https://img.newsportal.example/images/2025/7/30/rusyada-88lik-depremin-dehsete-dusuren-goruntuleri-3238006.jpg",
        content = "<h4><strong>BÖLGE SULAR ALTINDA KALDI</strong></h4><p>Rusya’nın doğusunda, Kamçatka açıklarında meydana gelen 8,8 büyüklüğünde deprem meydana geldi. Yaşanan büyük depremde dehşet yaşanırken, birçok ülke için tsunami uyarısında bulunuldu. ABD Jeolojik Araştırmalar Merkezinden (USGS) yapılan açıklamada, depremin merkez üssünün yarımadadaki Petropavlosvk-Kamçatskiy kentinin 119 kilometre güneydoğusu olduğu belirtildi. Birçok kenti etkileyen büyük depremin ardından 6,9 ve 6,3 büyüklüklerinde artçılar da yaşandı. Rusya'da Severo-Kurilsk kentinin bir kısmı sular altında kaldı. Bölgeden gelen görüntüler ise dehşete düşürdü.&nbsp;</p>",
        navController = rememberNavController(),
        contentWebViewScale = 1f,
        index = 1
    )
}
