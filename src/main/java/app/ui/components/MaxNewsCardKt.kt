/*
 * Renders one news item as a fixed-height, tappable row with an optional Glide-loaded thumbnail on
 * the left and the title beside it. Tapping builds the action with NewsNavigation from the
 * controller and item, then invokes it at once. The item may be null; in that case the row still
 * takes up its space and responds to taps, but it shows nothing. The preview fills the card from
 * SampleItemProvider.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.ItemA
import state.SampleItemProvider

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun MaxNewsCard(    navController:NavController,    item:ItemA?,    labelColor:String?) {
    // Padding comes before background in the chain, so the 5dp margin stays unpainted and the
    // white2 fill sits inside it. The 75dp height matches the thumbnail, so image and title share
    // one band.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(75.dp)
            .padding(5.dp)
            .background(colorResource(id = R.color.white2))
            .clickable { NewsNavigation(navController, item)() },
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,

        ) {



        // The thumbnail is skipped when image or articles is null or empty, and the title then
        // starts at the row's left edge.
        item?.let {
            val articles = item.image?.articles
            if (!articles.isNullOrEmpty()) {
                // ContentScale.Inside only scales the picture down, never up, to fit the 135x75dp
                // box. Small images therefore keep their own size and are not stretched.
                GlideImage (
                    model = articles,
                    contentDescription = null,
                    contentScale = ContentScale.Inside ,
                    modifier = Modifier
                        .width(135.dp)
                        .height(75.dp)
                        .padding(5.dp)
                )
            }

        }

        item?.let {
            // The title falls back from title_list to label and then to an empty string. Titles
            // longer than four lines are cut with an ellipsis.
            Text(
                text=item.title_list ?: item.label ?: "",
                color = colorResource(id = R.color.grey),
                fontSize = 15.sp,
                fontFamily = FontFamily(Font(R.font.nunitosansbold)),
                textAlign = TextAlign.Left,
                lineHeight = 19.sp,
                maxLines = 4,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(5.dp)
            )
        }



    }
}

@Preview(showBackground = true)
@Composable
fun MaxNewsCardPreview() {
    MaxNewsCard(navController = rememberNavController(), item = SampleItemProvider.item, labelColor = "#000000")
}
