/*
 * Renders a titled block of item cards: a header row, a horizontal pager showing two cards per
 * page, and a dot indicator beneath it. The header, divider, button and dots are all tinted with
 * the first item's color string. The page count comes from the list size, and one pager state is
 * shared by the pager and the indicator so the dots follow swipes. The header button and every
 * card receive the same navController for navigation.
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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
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
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import app.draw.cache.GlideImage
import com.dortanix.tgrthaber.R
import state.SampleItemProvider
import com.dortanix.tgrthaber.domain.model.ItemA

/**
 * A null or empty list gives zero pages, no header icon and the fallback color; a null title or
 * route hides that piece of the header.
 */
@Composable
fun DesignTypeOne(
    title: String?,
    route: String?,
    list: List<ItemA>?,
    navController: NavController
) {
    // Two items per pager page
    val pageCount = if ((list?.size ?: 0) % 2 == 0) (list?.size ?: 0) / 2 else ((list?.size
        ?: 0) + 1) / 2

    // The lambda returns the count computed in this composition, so the pager sees a new count
    // when the list changes size; for example 5 items give (5+1)/2 = 3 pages, 4 items give 2 and a
    // null list gives 0.
    val state = rememberPagerState(pageCount = { pageCount })
    // Falls back to a fixed hex string when the first item or its color is missing; every tint
    // below runs this through android.graphics.Color.parseColor, which throws
    // IllegalArgumentException for a string it cannot parse.
    var accessColor = list?.getOrNull(0)?.color ?: "#C52027"

    Column(
        Modifier
            .fillMaxWidth()
            .padding(10.dp)
            .background(color = colorResource(R.color.medium_light)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            Modifier
                .height(22.dp)
                .padding(1.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically) {

            // The icon appears only when the first item has a non-null, non-empty icon URL, and it
            // is tinted with the accent color.
            if (!list?.getOrNull(0)?.icon.isNullOrEmpty())
                GlideImage(
                    imageUrl = list?.getOrNull(0)?.icon,
                    modifier = Modifier.size(16.dp),
                    colorFilter =  ColorFilter.tint(Color(android.graphics.Color.parseColor(accessColor))),
                    shape = null
                )

            if (title != null)
                Text(
                    text = title,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.dignotikca)),
                    color =  Color(android.graphics.Color.parseColor(accessColor)),
                    lineHeight = 17.sp
                )
            // The weight makes the divider take whatever row width the icon, title and button
            // leave over.
            Divider(
                modifier = Modifier
                    .height(1.dp)
                    .weight(2f),
                color = Color(android.graphics.Color.parseColor(accessColor)))

            // A null route hides the button entirely, so there is nothing to click.
            if (route != null) {
                // The click handler comes from CategoryNavigation, built from this route and the
                // navController.
                Row(
                    Modifier
                        .width(50.dp)
                        .height(16.dp)
                        .background(Color(android.graphics.Color.parseColor(accessColor)))
                        .padding(2.dp)
                        .clickable(true, onClick = CategoryNavigation(route, navController)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Tümü", color = Color.White,
                        fontSize = 9.sp,
                        fontFamily = FontFamily(Font(R.font.kandarailight)),
                        lineHeight = 8.sp,
                        modifier = Modifier.padding(start = 8.dp)
                    )
                    Icon(
                        imageVector = Icons.Default.ArrowForward,
                        modifier = Modifier.size(9.dp),
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
        }
        // The pager's height is fixed at 210dp whatever the cards inside it need.
        HorizontalPager(state = state, modifier = Modifier
            .fillMaxWidth()
            .height(210.dp)
            .padding(top = 5.dp)) { pageIndex ->
            if (pageIndex == 0) {
                // Page 0 reads positions 0 and 1 directly; getOrNull skips the second card when
                // the list holds a single item.
                list?.getOrNull(0)?.let { Deco4Item(it, navController = navController,cardWidth = 200.dp,) }
                list?.getOrNull(1)?.let { Deco4Item(it, navController = navController,cardWidth = 200.dp) }
            } else {
                // On later pages the indices are 1-based. On page 1, startindex is 3 and endindex
                // is 4, so items at 0-based positions 2 and 3 are read.
                val startindex = 3 + ((pageIndex - 1) * 2)
                val endindex = 4 + ((pageIndex - 1) * 2)
                // A later page is drawn only when the list holds at least startindex items;
                // otherwise that page is empty.
                if (startindex <= list?.size ?: 0) {
                    // With 5 items, page 2 has startindex 5 and reads position 4, while endindex 6
                    // points at position 5, which is past the end, so the last page shows one
                    // card.
                    list?.getOrNull(startindex - 1)
                        ?.let { Deco4Item(it, navController = navController, cardWidth = 200.dp) }
                    list?.getOrNull(endindex - 1)
                        ?.let { Deco4Item(it, navController = navController, cardWidth = 200.dp) }
                }
            }
        }

        // Clearing semantics hides the dots from accessibility services.
        Box(
            Modifier
                .fillMaxWidth()
                .padding(4.dp)
                .clearAndSetSemantics {},
            contentAlignment = Alignment.Center
        ) {
            // Passing the pager's own state lets the indicator mark the current page out of
            // pageCount dots.
            DotIndicator(pageCount, state, accessColor)
        }
    }
}
@Preview(showBackground = true)
@Composable
fun DesignTypeOnePreview() {

    // Five sample items give three pages: positions 0–1, then 2–3, then 4 alone.
    DesignTypeOne("MAGAZİN","/spor",List(5){SampleItemProvider.getItem()}, navController = rememberNavController())
}
