/*
 * Draws one news card whose width is half of the screen width minus 24 dp, so two cards fit across
 * with a gap, and whose whole area opens the item through NewsClickAction. Which of two layouts is
 * drawn depends on whether the item has a non-empty list title. With one, the image gets a
 * coloured badge over its bottom-start corner, chosen by kind, and the list title goes below it.
 * Without one, the image is stretched to fill its bounds and is followed by the plain title.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import app.draw.cache.GlideImage
import state.SampleItemProvider
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.ItemA
import kotlin.math.ceil

@Composable
fun SpecialNewsItem(kind: Int, item: ItemA, navController: NavController) {
    // An empty Modifier used as the start of every child modifier chain, so no layout setting
    // leaks from one child into another.
    val imageModifier = Modifier
    val localConfiguration = LocalConfiguration.current
    val screenWidth = localConfiguration.screenWidthDp
    // With a 360 dp screen this gives (360 - 24) / 2 = 168 dp.
    val finalWidth: Int = ((screenWidth - 24) / 2)
    // Image height for a 1280x720 aspect ratio
    val finalHeight: Int = ceil((720 * finalWidth / 1280).toDouble()).toInt()
    // The card height is fixed at 170 dp however tall the image is, so a long title can be cut off
    // by the bottom edge as well as by its three-line limit.
    Column(
        modifier = Modifier
            .width(finalWidth.dp)
            .height(170.dp)
            .clickable(onClick = NewsClickAction(item, navController)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )

    {
        // A null or empty list title selects the plain layout in the else branch.
        if (item.title_list?.isNotEmpty() == true) {
            // BottomStart alignment places the badge row over the lower-left corner of the image,
            // since later children in a Box are drawn on top of earlier ones.
            Box(
                modifier =
                imageModifier
                    .clip(shape = RoundedCornerShape(5.dp))
                ,
                contentAlignment = Alignment.BottomStart

            )
            {
                // If the image URL is null or empty, only the badge is drawn in this Box, so the
                // Box shrinks to the badge's size.
                if (
                    item.image?.articles?.isNotEmpty() == true
                    )
                {
                    GlideImage(
                        model = item.image?.articles,
                        modifier = imageModifier.size(finalWidth.dp, finalHeight.dp).clip(RoundedCornerShape(5.dp)),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                    )
                }
                Row(modifier =
                imageModifier
                    .background(colorResource(R.color.ic_bar_1))
                    .padding(4.dp)
                    .clip(shape = RoundedCornerShape(topStart = 5.dp, bottomEnd = 5.dp))
                ,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                )
                {
                    // A kind of 0 gives the Edit icon and the "Özel Haber" label; any other value,
                    // including the 1 used in the preview, gives CheckCircle and "Teyitli Haber".
                    Icon(
                        if (kind == 0) Icons.Filled.Edit else Icons.Filled.CheckCircle,
                        contentDescription = null,
                        imageModifier.size(11.dp),
                        tint = Color.White
                    )
                    Text(if (kind == 0) "Özel Haber" else "Teyitli Haber",
                        imageModifier.padding(start = 2.dp) ,
                        color = Color.White,
                        fontSize = 9.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.dejavu)),
                        lineHeight = 11.sp,
                    )
                }
            }
            // The list title is limited to three lines of 17 sp and ends in an ellipsis if it runs
            // longer.
            Text(item.title_list ?: "",
                imageModifier.padding(top = 5.dp).fillMaxWidth(), colorResource(R.color.text_color),
                13.sp,
                fontFamily = FontFamily(Font(R.font.dejavu)),
                lineHeight = 17.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
        } else {
            if (
                item.image?.articles?.isNotEmpty() == true
            )
            {
                // FillBounds stretches the image to the computed 16:9 box instead of cropping it
                // as the badge layout does.
                GlideImage(
                    model = item.image?.articles,
                    modifier = imageModifier.size(finalWidth.dp, finalHeight.dp).clip(RoundedCornerShape(5.dp)),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds,
                )
            }
            // When the title is null, only the image, or nothing at all, is shown in this layout.
            item.title?.let { s ->

                Text(s,
                    imageModifier.padding(top = 5.dp).fillMaxWidth(), colorResource(R.color.text_color),
                    13.sp, fontFamily = FontFamily(Font(R.font.dejavu)),
                    lineHeight = 17.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun SpecialNewsItemPreview() {
    // Renders the badge layout with kind 1 using the sample item and a navigation controller that
    // exists only for the preview.
    SpecialNewsItem( 1,SampleItemProvider.sample.item, rememberNavController())
}
