package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.draw.cache.GlideImage
import com.dortanix.tgrthaber.domain.model.ItemA

/** A design-type-one card of the given width: picture over title, opening the article. */
@Composable
fun Deco4Item(item: ItemA, navController: NavController, cardWidth: Dp) {
    // The image is cropped to a fixed height of 112dp across the card's width.
    Column(
        modifier = Modifier
            .width(cardWidth)
            .clickable(onClick = NewsNavigation(navController, item))
    ) {
        // Prefers the articles-size image and falls back to the original; with neither, GlideImage
        // gets a null model.
        GlideImage(
            model = item.image?.articles ?: item.image?.original,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(112.dp),
            contentScale = ContentScale.Crop
        )
        // The text falls back from title_list to title and then to empty; long titles stop at
        // three lines with an ellipsis.
        Text(
            text = item.title_list ?: item.title ?: "",
            modifier = Modifier.padding(5.dp),
            fontSize = 14.sp,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis
        )
    }
}
