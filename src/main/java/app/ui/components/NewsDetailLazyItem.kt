/*
 * Renders one article's detail screen as a single lazy-list item. The class itself is a composable
 * function of LazyItemScope, so it can be passed wherever a lazy item's content lambda is
 * expected. invoke lays out the content in a fixed order: a banner ad for non-premium users, the
 * category/bookmark row, the video or photo, the author and verified badge, the title and intro, a
 * rectangle ad, the HTML body, related news, tags, the comment card, reviews and further related
 * cards. Bookmark toggles run in the view model's coroutine scope, and the comment card's actions
 * leave through the two constructor callbacks.
 */
package app.ui.components

import app.common.ui.WebViewWithJavaScript
import android.content.Context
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.bumptech.glide.integration.compose.CrossFade
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.dortanix.tgrthaber.R
import app.common.ui.AdMobBanner
import app.model.AdMetaData
import com.google.android.gms.ads.AdSize
import util.isPremiumUser
import androidx.lifecycle.viewModelScope
import app.newsscreen.NewsScreenState
import bookmarkscreen.toggleBookmark
import com.dortanix.tgrthaber.domain.model.Article
import com.dortanix.tgrthaber.domain.model.CommentRequest
import kotlinx.coroutines.launch
import com.dortanix.tgrthaber.domain.model.Category
import com.dortanix.tgrthaber.presentation.bookmarkscreen.BookmarkScreenViewModel
import app.util.ParcelHelper
import app.mapper.toItemA
import app.common.ui.ContentWebView

/**
 * commentState and isBookmarked are Compose State holders, so reading their values inside invoke
 * makes this item recompose when they change. The other fields are plain values that are fixed for
 * the life of the instance.
 */
class NewsDetailLazyItem(
    val textSize: Float,
    val context: Context,
    val commentState: State<NewsScreenState>,
    val isBookmarked: State<Boolean?>,
    val navController: NavHostController,
    val article: Article,
    val viewModel: BookmarkScreenViewModel,
    val onBookmarkClick: (CommentRequest) -> Unit,
    val onShareClick: (Boolean) -> Unit,
    val playWhenReady: Boolean,
    val muted: Boolean
): @Composable (LazyItemScope) -> Unit {
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    override fun invoke(p1: LazyItemScope) {
        WebViewWithJavaScript()
        // The premium check runs on every composition of this item. Non-premium users get a fixed
        // 320x100 slot, and premium users get no ad and no empty space.
        if(!context.isPremiumUser()) {
            // clearAndSetSemantics with an empty block hides the ad subtree from accessibility
            // services, so screen readers skip the banner.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clearAndSetSemantics {
                    }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 📌 1. Banner Reklam
                AdMobBanner(
                    modifier =  Modifier
                        .padding(top = 16.dp, bottom = 16.dp)
                        .width(320.dp)
                        .height(100.dp),
                    adMetaData =  AdMetaData(
                        adUnitId = stringResource(id = R.string.article_banner_on_article_detail_bottom),
                        adSizes =  arrayOf(AdSize(320, 100))
                    )
                )
            }
        }
        // The category falls back to "Haber" when tagName is null, and the subtitle is null when
        // datetime is null. fabVisible is true only for a State value of exactly true, so a null
        // bookmark state shows as not bookmarked. The click launches toggleBookmark in
        // viewModelScope, so the toggle is not cancelled if this item leaves composition.
        InfoRow(
            category = Category(name = article.tagName?: "Haber"),
            title = article.sourceName,
            subtitle = article.datetime?.let { ParcelHelper.formatDate(it) },
            fabVisible = isBookmarked.value == true,
            onClick = {
                viewModel.viewModelScope.launch { viewModel.toggleBookmark(article.toItemA()) }
            }
        )
                // A video takes precedence over the photo. A null or blank videoUrl falls through
                // to the photo branch, and if photoUrl is also null that branch renders an empty
                // column.
                if (!article.videoUrl.isNullOrBlank()) {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // autoPlay and showControls receive the constructor's playWhenReady and
                        // muted flags as they stand.
                        VideoPlayer(
                            videoUrl = article.videoUrl,
                            autoPlay = playWhenReady,
                            showControls = muted
                        )
                    }
                } else {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // ContentScale.Fit at full width keeps the image's aspect ratio, so its
                        // height follows the picture. CrossFade animates the switch from the empty
                        // state to the loaded image.
                        article.photoUrl?.let { imageUrl ->
                            GlideImage(
                                model = imageUrl,
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth(),
                                contentScale = ContentScale.Fit,
                                transition = CrossFade
                            )
                        }
                    }
                }
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
        // The first padding comes before the background and acts as an outer margin. The second
        // padding comes after it and sits inside the coloured area. The author line appears only
        // when authorName is non-null and non-empty, so otherwise the box shows only its padding.
        Column(
            modifier = Modifier
                .padding(8.dp)
                .background(colorResource(id = R.color.primary))
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

            ) {
                // 📌 Yazar Bilgisi
                article.authorName?.takeIf { it.isNotEmpty() }?.let { authorName ->
                    Text(
                        modifier = Modifier.padding(4.dp).padding(horizontal = 8.dp),
                        text = authorName,
                        color = Color.White,
                        fontSize = 13.sp,
                        fontFamily = FontFamily(Font(R.font.lineto_circular_pro_book))
                    )
                }

            }

                // Only articles with genre 2 get the green "Teyitli Haber" badge with a check
                // icon. Every other genre value shows nothing here.
                if (article.genre == 2) {
                    Row(
                        modifier = Modifier
                            .background(Color(android.graphics.Color.parseColor("#FF109f00")), shape = RoundedCornerShape(4.dp))
                            .padding(8.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon and the text both carry the same label, so assistive tools hear
                        // "Teyitli Haber" from both elements.
                        Image(
                            imageVector = Icons.Default.CheckCircle,
                            contentDescription = "Teyitli Haber",
                            colorFilter = ColorFilter.tint(Color.White),
                            modifier = Modifier.padding(end = 4.dp).size(14.dp)
                        )
                        Text(
                            text = "Teyitli Haber",
                            fontSize = 13.sp,
                            lineHeight = 15.sp,
                            color = Color.White,
                            fontFamily = FontFamily(Font(R.font.lineto_circular_pro_medium))
                        )
                    }
                }

            // 📌 Haber İçeriği Kapsama İkonları
            NewsIconsRow(article)

                }

                // The title and intro both receive textSize, so they scale with the same reader
                // setting that is passed to the body web view.
                TitleView(article.title, textSize)

                IntroView(article.description, textSize)

        // A second ad, a 300x250 rectangle, is placed between the intro and the body under the
        // same premium rule as the top banner. Its semantics are cleared as well.
        if(!context.isPremiumUser()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clearAndSetSemantics {
                    }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 📌 2. Dikdörtgen Reklam
                AdMobBanner(
                    modifier =  Modifier
                        .padding(top = 16.dp, bottom = 16.dp)
                        .width(300.dp)
                        .height(250.dp),
                    adMetaData =  AdMetaData(
                        adUnitId = stringResource(id = R.string.article_rectangle_on_article_detail_bottom),
                        adSizes =  arrayOf(AdSize(300, 250))
                    )
                )
            }
        }
                // The body is skipped when genre is 4 or 13, or when text is null. For example,
                // genre 13 shows no body even if text is present, while genre 2 with text shows
                // it.
                if (!(article.genre == 4 || article.genre == 13)) {
                    article.text?.let {
                        ContentWebView(controller = navController, content = it, fontScale = textSize)
                    }
                }

                // RelatedNewsSection receives the whole relatedArticles list, null included. The
                // loop below works on the same list.
                RelatedNewsSection(
                    items = article.relatedArticles,
                    navController = navController
                )

            // take(3) passes at most the first three tags. A list with fewer tags is passed whole,
            // and a null list stays null.
            EtiketView(article.tags?.take(3))

            // These lambdas only forward to the constructor callbacks, so the bookmark and share
            // actions are handled by whoever built this item.
            CommentCardNews(
                article,
                commentState,
                { onBookmarkClick(it) },
                { onShareClick(it) }
            )

        // A null reviews list renders nothing, and null entries inside the list are skipped. Each
        // remaining review gets its own padded column, in list order.
        article.reviews?.let { reviews ->
            reviews.forEach { review ->
                if (review != null) {
                    Column(
                        modifier = Modifier.padding(8.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        CommentItem(
                            name = review.memberName,
                            comment = review.text,
                            date = review.datetime
                        )
                    }
                }
            }
        }

            Column(
                modifier = Modifier.padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
        // drop(2) skips the first two related articles. With five related articles, cards are
        // drawn for the third through the fifth. With two or fewer, drop returns an empty list and
        // no cards appear, and a null list skips the loop entirely.
        article.relatedArticles?.drop(2)?.forEach { r ->
            val category = colorResource(id = R.color.primary).toString()
            MaxNewsCard(
                navController = navController,
                item = r.toItemA(),
                labelColor = category
            )

            // An 8dp spacer follows every card, including the last one, so the column ends with a
            // gap.
            Spacer(Modifier.height(8.dp))
        }
            }
    }
}
