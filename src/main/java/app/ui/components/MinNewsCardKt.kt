/*
 * Draws a compact news row for an ItemA that may be null: an optional Glide image on the left,
 * then one line of text, with a click handler that passes the NavController to ArticleButtonClick
 * on the item. The preview renders the row with a sample item and a fresh NavController.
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
import app.draw.cache.GlideImage
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.ItemA
import state.SampleItemProvider
import androidx.compose.material.Text

@Composable
fun MinNewsCard(navController: NavController, articlesItem: ItemA?) {
    // Padding comes before background, so the 5 dp inset stays uncolored and the colored area is
    // 50 - 5 - 5 = 40 dp tall.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(5.dp)
            .background(colorResource(id = R.color.tgrt_blue))
            .clickable { articlesItem.ArticleButtonClick(navController) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The image is skipped when the articles value is null or empty, and the text then starts
        // at the row's left edge after its own 5 dp padding.
        if (!articlesItem?.image?.articles.isNullOrEmpty()) {
            GlideImage(
                model = articlesItem?.image?.articles,
                contentDescription = null,
                modifier = Modifier
                    .width(90.dp)
                    .height(50.dp)
                    .padding(5.dp),
                contentScale = ContentScale.Inside
            )
        }

        // title_list takes priority over label, and the row shows no text when both are null or
        // empty; toString() is reached only with a non-empty value, so it never renders the word
        // null.
        if (!articlesItem?.title_list.isNullOrEmpty()) {
            Text(
                text = articlesItem?.title_list.toString(),
                modifier = Modifier.padding(start = 5.dp),
                color = colorResource(id = R.color.title_white),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.aktivgroteskbold)),
                textAlign = TextAlign.Left,
                lineHeight = 18.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
        } else if (!articlesItem?.label.isNullOrEmpty()) {
            Text(
                text = articlesItem?.label.toString(),
                modifier = Modifier.padding(start = 5.dp),
                color = colorResource(id = R.color.title_white),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.aktivgroteskbold)),
                textAlign = TextAlign.Left,
                lineHeight = 18.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun MinNewsCardPreview() {
    MinNewsCard(
        navController = rememberNavController(),
        articlesItem = SampleItemProvider.item
    )
}
