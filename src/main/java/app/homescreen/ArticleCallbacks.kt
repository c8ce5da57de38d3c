/*
 * Renders the home screen's widget feed as one lazy-list item. The content reads the current
 * HomeScreenState and shows nothing until widgets are present. It then lays out a column that
 * starts with a JavaScript web view and an optional masthead ad, followed by one component per
 * widget, picked by matching its slug string. Ads appear only for non-premium users, and only when
 * the home data's flags enable them. Because homeState.value is read during composition, a change
 * to that state recomposes the column.
 */
package app.homescreen

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.R
import app.common.ui.AdMobBanner
import app.common.ui.WebViewWithJavaScript
import app.model.AdMetaData
import util.isPremiumUser
import app.ui.components.BreakingNewsBar
import app.ui.components.CurrencyList
import app.ui.components.HomeLive
import app.ui.components.MainSlider
import app.ui.components.NewsCardList
import app.ui.components.NewsFourCardList
import app.ui.components.SpecialNewsList

/**
 * Holds what the item content needs: the home state, a context (used here only for the
 * premium-user check) and the navigation controller passed to components that open other screens.
 */
class ArticleCallbacks(
    private val homeState: State<HomeScreenState>,
    private val context: Context,
    private val navController: NavHostController,
) {
    /**
     * Declared as an operator extension on LazyItemScope, so it can only be called where a lazy
     * list item scope is the receiver.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        Column(
            modifier = Modifier
                .background(colorResource(R.color.main_background))
                .fillMaxWidth(),
        ) {

            // When widgets are null, the column is left empty with only its background; this early
            // return is what keeps the !! on widgets below from throwing.
            if (homeState.value.homeData?.widgets == null) return@Column

            // Rendered once, above every widget, whenever the widget list exists, for premium and
            // non-premium users alike.
            WebViewWithJavaScript()
            // Both conditions must hold for the masthead: a premium user with homePage_masthead
            // true gets no banner, and so does a non-premium user with the flag false or null.
            if (!context.isPremiumUser()) {
                if (homeState.value.homeData?.homePage_masthead == true) {
                    // The empty clearAndSetSemantics block removes the ad subtree from
                    // accessibility services.
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .clearAndSetSemantics { },
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The 320 by 100 dp modifier matches the single AdSize requested, so the
                        // slot is reserved at the size the ad will fill.
                        AdMobBanner(
                            modifier = Modifier
                                .padding(top = 16.dp, bottom = 16.dp)
                                .width(320.dp)
                                .height(100.dp),
                            adMetaData = AdMetaData(
                                adSizes = arrayOf(
                                    com.google.android.gms.ads.AdSize(
                                        320,
                                        100
                                    )
                                ),
                                adUnitId = stringResource(id = R.string.admob_home_masthead_banner_id)
                            )
                        )
                    }
                }
            }
            // Each widget is rendered according to its slug; unknown slugs are skipped
            homeState.value.homeData?.widgets!!.forEach { widget ->
                when (widget?.widget_slug ?: return@forEach) {
                    "General\\MobileSpotlight" -> {
                        // A null item list skips the slider entirely; null entries inside the list
                        // are dropped before it is shown.
                        widget.data?.items?.let {
                            MainSlider(
                                navController,
                                it.filterNotNull()
                            )
                        }
                    }
                    "General\\NewsCard\\Haberler" -> {
                        // The title and all_link may be null here; they are passed through
                        // unchecked, unlike the four-card branches, which require a title.
                        widget.data?.items?.let {
                            NewsCardList(
                                it.filterNotNull(),
                                navController,
                                widget.widget_title,
                                widget.params?.all_link
                            )
                        }
                        // The 50 dp spacer depends only on homepage_sticky, so it is added even
                        // when this widget's items were null and no list was drawn.
                        if (homeState.value.homeData?.homepage_sticky == true) {
                            Spacer(modifier = Modifier.height(50.dp))
                        }
                    }
                    "General\\News\\BreakingNews" -> {
                        // Every hour key is kept: a null list for an hour becomes an empty list,
                        // and null articles inside a list are removed.
                        widget.data?.articles_by_hour?.let {
                            BreakingNewsBar(
                                it.mapValues { (_, items) -> items.orEmpty().filterNotNull() },
                                navController
                            )
                        }
                    }
                    "General\\News\\NewsFourCard" -> {
                        // The square ad comes before the four-card list and needs both a
                        // non-premium user and homepage_square true; its column adds 24 dp above
                        // the banner's own 16 dp padding.
                        if (!context.isPremiumUser()) {
                            if (homeState.value.homeData?.homepage_square == true) {
                                Column(
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(top = 24.dp)
                                        .clearAndSetSemantics { },
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    AdMobBanner(
                                        modifier = Modifier
                                            .padding(top = 16.dp, bottom = 16.dp)
                                            .width(300.dp)
                                            .height(250.dp),
                                        adMetaData = AdMetaData(
                                            adSizes = arrayOf(
                                                com.google.android.gms.ads.AdSize(
                                                    300,
                                                    250
                                                )
                                            ),
                                            adUnitId = stringResource(id = R.string.admob_home_square_adId)
                                        )
                                    )
                                }
                            }
                        }
                        // The list needs both items and a title; a missing title skips the list,
                        // while the ad above is still shown.
                        widget.data?.items?.let {
                            widget.widget_title?.let { it1 ->
                                NewsFourCardList(
                                    it.filterNotNull(),
                                    it1, false, navController
                                )
                            }
                        }
                    }
                    "General\\ContentPool\\LastNews" -> {
                        // The spacers surround the list only when items are non-null, and the list
                        // is passed without filtering out null entries, unlike the other branches.
                        widget.data?.items?.let {
                            Spacer(modifier = Modifier.height(8.dp))
                            SpecialNewsList(it, navController)
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                    }
                    "General\\MobileVideoSpotlight" -> {
                        // The same four-card component as the NewsFourCard branch, called with
                        // true instead of false, and with no ad before it.
                        widget.data?.items?.let {
                            widget.widget_title?.let { it1 ->
                                NewsFourCardList(
                                    it.filterNotNull(),
                                    it1, true, navController
                                )
                            }
                        }
                    }
                    "General\\ExchangeRate" -> {
                        // Currencies are passed as received, with no null filtering.
                        widget.data?.currencies?.let {
                            CurrencyList(
                                it
                            )
                        }
                    }
                    "General\\ContentPool\\News" -> {
                        // Uses the same component and arguments as the Haberler branch but never
                        // adds the sticky spacer.
                        widget.data?.items?.let {
                            NewsCardList(
                                it.filterNotNull(),
                                navController,
                                widget.widget_title,
                                widget.params?.all_link
                            )
                        }
                    }
                    "General\\LiveBroadcast" -> {
                        // The live section appears only when the widget supplies a non-null
                        // hls_url.
                        widget.data?.hls_url?.let { HomeLive(it) }
                    }
                }
            }
        }
    }
}
