/*
 * Draws a fixed-height, clickable news card for one item, with an optional image above up to four
 * lines of title text. Both parts are skipped when their data is missing, so the card can show
 * image only, text only or an empty white box. A preview feeds it a sample item and a throwaway
 * nav controller.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import app.draw.cache.GlideImage
import com.dortanix.tgrthaber.domain.model.ItemA
import state.SampleItemProvider

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun BigNewsCard(
    navController: NavController,
    item: ItemA?,
    colorForeground: String,
) {
    // The outer box is fixed at 196dp high, whatever its content. Any tap inside it runs the
    // handler built from navController and item.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(196.dp)
            .padding(10.dp)
            .background(colorResource(R.color.white))
            .clickable(onClick = NavigateToNewsAction2(navController, item)),
        verticalArrangement = Arrangement.spacedBy(11.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // A null item, a null image or an empty string leaves the image out, so the text moves to
        // the top.
        val imageUrl = item?.image?.articles
        if (!imageUrl.isNullOrEmpty()) {
            GlideImage(
                model = imageUrl,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(112.dp)
                    .padding(10.dp),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The Elvis chain only skips nulls. With title_list null and label "Goal", "Goal" is
            // shown. With title_list "" the empty string wins over label, and no Text is drawn.
            val text = item?.title_list ?: item?.label ?: ""
            if (text.isNotEmpty()) {
                Text(
                    text = text,
                    color = colorResource(R.color.color_text_website),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.almemoirepro)),
                    lineHeight = 19.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                )
            }
        }
    }
}

@Composable
@Preview
fun BigNewsCardPreview() {
    // The preview uses rememberNavController, so clicks in it reach no real destination graph.
    BigNewsCard(
        rememberNavController(),
        SampleItemProvider.item,
        "#000000",
    )
}
