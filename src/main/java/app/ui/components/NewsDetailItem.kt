/*
 * Builds one article's detail body inside a lazy list item. A column holds the gallery title, the
 * formatted date and the gallery photos; after it come the comments card, the reviews and the
 * related articles. State, callbacks and the nav controller are passed unchanged to child
 * composables, and only fontScale alters sizes here.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.mapper.toItemA
import app.util.ParcelHelper
import com.dortanix.tgrthaber.R
import app.newsscreen.NewsScreenState
import com.dortanix.tgrthaber.domain.model.Article
import com.dortanix.tgrthaber.domain.model.CommentRequest

class NewsDetailItem(
    private val article: Article,
    private val commentsState: State<NewsScreenState>,
    private val onRelatedClick: (CommentRequest) -> Unit,
    private val onCommentClick: (Boolean) -> Unit,
    private val fontScale: Float,
    private val navController: NavHostController
) {
    @Composable
    fun LazyItemScope.invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title shows only when the gallery and its main title are both non-null. Size and
            // line height scale together, so a fontScale of 1.5 gives 30sp text on 34.5sp lines.
            article.galleryNews?.mainTitle?.let { title ->
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(10.dp)
                        .fillMaxWidth(),
                    color = colorResource(id = R.color.black),
                    fontSize = 20.sp * fontScale,
                    fontFamily = FontFamily(Font(R.font.sf_pro_bold)),
                    textAlign = TextAlign.Center,
                    lineHeight = 23.sp * fontScale
                )
            }
            // The date keeps a fixed 16sp size whatever fontScale is.
            article.datetime?.let { date ->
                Text(
                    text = ParcelHelper.formatDate(date),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = colorResource(id = R.color.black),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.sf_pro_regular)),
                    lineHeight = 16.sp
                )
            }
            // Each gallery entry gets one PhotoGalleryItem. The index is serialNumber plus one, so
            // serialNumber 0 shows as 1, and a null serialNumber passes null.
            article.galleryNews?.data?.forEach { dataItem ->
                PhotoGalleryItem(
                    imageUrl = dataItem.photo,
                    content = dataItem.content,
                    navController = navController,
                    contentWebViewScale = fontScale,
                    index = dataItem.serialNumber?.plus(1)
                )
            }
        }
        // The comments card and reviews sit outside the column above, so they are emitted straight
        // into the lazy item.
        CommentCardNews(article, commentsState, onRelatedClick, onCommentClick)
        // Null review entries are skipped, and each present review gets its own padded column.
        article.reviews?.forEach { review ->
            review?.let {
                Column(
                    modifier = Modifier.padding(8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    CommentItem(
                        name = it.memberName,
                        comment = it.text,
                        date = it.datetime
                    )
                }
            }
        }
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // drop(2) leaves out the first two related articles, so a list of five shows the last
            // three, and two or fewer shows nothing.
            article.relatedArticles?.drop(2)?.forEach { related ->
                MaxNewsCard(
                    navController = navController,
                    item = related.toItemA(),
                    labelColor = colorResource(id = R.color.ph_shadow).toString()
                )
                // A spacer follows every card, including the last.
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}
