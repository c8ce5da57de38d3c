/*
 * Draws one entry of a widget list inside a lazy list. The class holds the widgets and a
 * navigation controller, and its invoke operator takes an index, picks the widget at that index
 * and branches on that widget's slug string. Each recognised slug builds a different section from
 * the widget's data. Three of the branches also embed WebViewWithJavaScript and breaking-news bars
 * built from HomeDataStore.homeData, which is global state read each time the item composes. A
 * null widget or an unrecognised slug draws nothing.
 */
package app.categoryscreen

import app.ui.lists.BreakingNewsListContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.common.ui.WebViewWithJavaScript
import app.homescreen.HomeDataStore
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import app.ui.components.ArticleCard
import app.ui.components.BreakingNewsBar
import app.ui.components.MainSlider
import app.ui.components.MaxNewsCard
import app.ui.components.OtherArticle
import app.ui.components.StreamingCard
import app.ui.components.WriterImg
import app.ui.components.getColorByTitle
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.ItemA
import com.dortanix.tgrthaber.domain.model.RelatedNew
import com.dortanix.tgrthaber.domain.model.Widget

/**
 * Entries in widgets may be null; navController is passed down to every card so their clicks can
 * navigate.
 */
class WidgetItemContent(
    private val widgets: List<Widget?>,
    private val navController: NavHostController
) {

    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie between 0 and widgets.size - 1, or the list lookup throws
        // IndexOutOfBoundsException; a null entry makes the when below match no branch.
        val widget: Widget? = widgets[index]
        // Each "\\" in these literals is a single backslash, so the first slug matched is
        // General\Streaming; matching is exact and case-sensitive.
        when (widget?.widget_slug) {
            "General\\Streaming" -> {
                // The streaming card appears only when both data and days are non-null.
                widget.data?.days?.let { StreamingCard(it) }
            }

            "Writers\\WritersHome" -> {
                WebViewWithJavaScript()
                // This walks every widget in the shared home data, not just this one, and draws
                // one BreakingNewsBar per non-null home widget. The map keeps its keys, turns a
                // null list into an empty one and drops null items, so {"09": [a, null], "10":
                // null} becomes {"09": [a], "10": []}. A null homeData draws no bar.
                HomeDataStore.homeData?.widgets?.forEach { widget ->
                    widget?.let {
                        BreakingNewsBar(it.data?.articles_by_hour?.mapValues { (_, items) -> items.orEmpty().filterNotNull() }, navController)
                    }

                }

                // Header row with a tinted calendar icon and the writers label, spaced 8 dp apart.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.calendar),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(colorResource(R.color.gray_red))
                    )
                    Text(
                        text = "YAZARLAR",
                        color = colorResource(R.color.gray_black),
                        fontSize = 13.sp,
                        fontFamily = FontFamily(Font(R.font.poppins))
                    )
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The row's items come from BreakingNewsListContent, built from this widget
                    // with the argument 10. The semantics block gives the row the NewsListH name
                    // as its content description, so it can be found by that text.
                    LazyRow(
                        content = BreakingNewsListContent(widget, navController, 10),
                        modifier = Modifier.semantics {
                            contentDescription =
                                WidgetType.NewsListH.toString()
                        }
                    )
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.calendar),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(colorResource(R.color.gray_red))
                    )
                    Text(
                        text = "GÜNÜN YAZILARI",
                        color = colorResource(R.color.gray_black),
                        fontSize = 13.sp,
                        fontFamily = FontFamily(Font(R.font.poppins))
                    )
                }
                // One ArticleCard is drawn per non-null item, in list order; a null data or items
                // list draws no cards.
                widget.data?.items?.forEach { showTextModel ->
                    showTextModel?.let {
                        ArticleCard(navController, it)
                    }
                }
            }

            "General\\Writers\\Detail" -> {
                // This branch repeats the web view and the per-home-widget breaking-news bars of
                // the writers branch, then shows the writer and that writer's articles.
                WebViewWithJavaScript()

                HomeDataStore.homeData?.widgets?.forEach { widget ->
                    widget?.let {
                        BreakingNewsBar(it.data?.articles_by_hour?.mapValues { (_, items) -> items.orEmpty().filterNotNull() }, navController)
                    }

                }

                // The writer may be null here, and the third argument is always passed as null.
                WriterImg(
                    navController, widget.data?.writer, null
                )

                Spacer(modifier = Modifier.height(16.dp))
                widget.data?.items?.forEach { showTextModel ->
                    showTextModel?.let {
                        // Each item is copied into a RelatedNew for OtherArticle: image.articles
                        // becomes image_webps and image.original becomes image_title, and both are
                        // null when the item has no image.
                        OtherArticle(
                            rn = RelatedNew(
                                label = it.label,
                                seo = it.seo,
                                title = it.title,
                                title_list = it.title_list,
                                image_webps = it.image?.articles,
                                image_title = it.image?.original
                            ),
                            onClick = WriterClickHandler(navController)
                        )
                        // The spacer and divider follow every card, the last one included.
                        Spacer(modifier = Modifier.height(16.dp))
                        Divider()
                    }
                }
            }

            "General\\ContentPool\\NewsList" -> {
                WebViewWithJavaScript()
                // Nothing in this branch is drawn when data or items is null.
                widget.data?.items?.let { itemList ->
                    val itemsToDisplay =
                        if (itemList.size < 10) itemList else itemList.take(10)
                    // The first ten items feed MainSlider and any items after the tenth become
                    // MaxNewsCards below it. With 15 items, 10 go to the slider and 5 to cards;
                    // with 10 or fewer, all go to the slider and no cards are drawn.
                    val sliderItems =
                        if (itemList.size > 10) itemList.drop(10) else emptyList<ItemA>()

                    // The first card after the slider is shown with design type 3.
                    sliderItems.firstOrNull()?.design_type = 3

                    // The column holds the badge row and then the slider, so the slider always
                    // sits under the header.
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,

                        ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The badge takes its color from the first item; an empty list, a null
                            // first element or a null title falls back to logo_red.
                            val color = getColorByTitle(itemList.firstOrNull()?.title ?: "logo_red")
                            // Fixed-size 121 by 40 dp badge filled with the color chosen above.
                            Row(
                                modifier = Modifier
                                    .size(121.dp, 40.dp)
                                    .background(color),
                                horizontalArrangement = Arrangement.spacedBy(10.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Spacer(modifier = Modifier.width(10.dp))
                                // The icon is the first item's icon tinted white; with an empty
                                // list the model is null.
                                GlideImage(
                                    model = itemList.firstOrNull()?.icon,
                                    contentDescription = null,
                                    modifier = Modifier.size(13.dp, 13.dp),
                                    colorFilter = ColorFilter.tint(Color.White)
                                )
                                // The badge text falls back to an empty string when there is no
                                // first item or its title is null.
                                Text(
                                    text = itemList.firstOrNull()?.title ?: "",
                                    color = Color.White,
                                    fontSize = 13.sp,
                                    fontFamily = FontFamily(Font(R.font.poppins))
                                )
                            }

                            // These bars are drawn inside the header row, so they sit beside the
                            // badge rather than under it.
                            HomeDataStore.homeData?.widgets?.forEach { widget ->
                                widget?.let {
                                    BreakingNewsBar(it.data?.articles_by_hour?.mapValues { (_, items) -> items.orEmpty().filterNotNull() }, navController)
                                }

                            }
                        }
                        // Null items are removed before the slider gets them, so 10 items that
                        // include 2 nulls give a slider of 8.
                        MainSlider(navController, itemsToDisplay.filterNotNull())
                    }

                    // Each leftover item gets its own padded full-width column, in list order
                    // after the slider.
                    sliderItems.forEach { item ->
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp),

                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {

                            // Cards exist only when the list has more than ten items, so
                            // itemList[0] is always in range here; a null first item gives a null
                            // label color.
                            MaxNewsCard(
                                navController, item = item, labelColor = itemList[0]?.color
                            )
                        }
                    }
                }
            }
        }
    }
}
