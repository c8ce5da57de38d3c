/*
 * Renders a news section: a header row with an optional icon, a category title, a divider and an
 * optional link button, followed by news cards chosen by the first item's design type. The first
 * item of the list drives the whole section. It supplies the accent color used for the icon tint,
 * title, divider, button and cards, as well as the icon and the design type. The link button
 * passes allLink and the NavController to NavigateToCategoryAction, and the same NavController
 * goes to every card. A preview composable calls the section with sample items.
 */
package app.ui.components

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.ItemA
import state.SampleItemProvider
import app.draw.cache.GlideImage

/**
 * Every parameter except navController may be null; a null or empty list still draws whichever
 * header pieces have their own inputs present, but no cards.
 */
@Composable
fun DesingTypeTwoAndThree(
    list: List<ItemA>?,
    category: String?,
    allLink: String?,
    navController: NavController
) {

    // Padding comes before background, so the white fill sits inside the 10 dp margin; the header
    // and each card are spaced 7 dp apart.
    androidx.compose.foundation.layout.Column(
        verticalArrangement = Arrangement.spacedBy(7.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.Companion
            .fillMaxWidth()
            .padding(10.dp)
            .background(color = colorResource(R.color.white))
    ) {

        androidx.compose.foundation.layout.Row(
            modifier = Modifier.Companion
                .height(22.dp)
                .padding(1.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {

            // The icon shows only when a first item exists and has a non-empty icon, so list[0] is
            // known to exist here. Every color lookup in this file falls back to #C52027 only when
            // the first item or its color is null, not when the color is an empty string.
            list?.getOrNull(0)?.icon?.let {
                if (it.isNotEmpty()) {
                    GlideImage(
                        model = it,
                        contentDescription = null,
                        Modifier.size(16.dp),
                        colorFilter = ColorFilter.tint(Color(AndroidColor.parseColor(list[0]?.color ?: "#C52027")))
                    )
                }

            }

            category?.let {
                Text(
                    text = it,
                    color = Color(AndroidColor.parseColor(list?.getOrNull(0)?.color ?: "#C52027")),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.opensans_bold)),
                    lineHeight = 17.sp
                )
            }

            // As the only weighted child of the row, the divider takes whatever width the icon,
            // title and button leave.
            Divider(
                color = Color(AndroidColor.parseColor(list?.getOrNull(0)?.color ?: "#C52027")),
                modifier = Modifier.Companion
                    .height(1.dp)
                    .weight(2f)
            )

            // Background precedes padding, so the color fills the full 50 by 16 dp box, while
            // clickable follows padding, so taps register only inside the 2 dp inset.
            if (allLink != null) {
                androidx.compose.foundation.layout.Row(
                    modifier = Modifier.Companion
                        .height(16.dp)
                        .width(50.dp)
                        .background(
                            color = Color(
                                AndroidColor.parseColor(list?.getOrNull(0)?.color ?: "#C52027")
                            )
                        )
                        .padding(2.dp)
                        .clickable(onClick =NavigateToCategoryAction(allLink, navController)),
                    verticalAlignment = Alignment.Companion.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = "Tümü",
                        modifier = Modifier.Companion.padding(start = 8.dp),
                        color = Color.Companion.White,
                        fontSize = 9.sp,
                        fontFamily = FontFamily(Font(R.font.opensans_regular)),
                        lineHeight = 8.sp
                    )

                    Icon(
                        Icons.Default.ArrowForward,
                        null, Modifier.Companion.size(9.dp), tint = Color.Companion.White
                    )
                }
            }

        }

        // Design type 3 shows every item as a large card; otherwise only the first item is large.
        // Nothing is listed when the first item has no design type.
        if (list?.getOrNull(0)?.design_type?.toInt() == 3) {
            // Each card receives the first item's color rather than its own, so the whole section
            // uses one accent color.
            list.forEach {
                MaxNewsCard(navController, it, list[0]?.color)
            }
        } else if (list?.getOrNull(0)?.design_type != null)
            list.forEachIndexed { i, it ->

                if (i == 0)
                    MaxNewsCard(navController, it, list[0]?.color)
                else {

                    // Small cards get no color argument.
                    MinNewsCard(navController, it)
                }
            }

    }
}

// The "Tümü" click is the class NavigateToCategoryAction (the Category route); a second copy
// here, built on route helpers the app does not have, is dropped.

@Preview(showBackground = true)
@Composable
fun DesingTypeTwoAndThreePreview(){
    // Six copies of one sample item and a non-null allLink make the preview show the link button
    // and one large card followed by five small ones, provided the sample's design type is set and
    // is not 3.
    DesingTypeTwoAndThree(
        list = listOf(
            SampleItemProvider.item, SampleItemProvider.item, SampleItemProvider.item, SampleItemProvider.item, SampleItemProvider.item,
            SampleItemProvider.item
        ),
        category = "Spor",
        allLink = "allLink",
        navController = rememberNavController()
    )
}
