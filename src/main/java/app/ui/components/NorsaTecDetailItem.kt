/*
 * Builds the body of one article detail entry in a lazy list as a single Compose function over an
 * optional Info. The class keeps the article, navigation controller, text scale, shared comment
 * state and two comment callbacks, all fixed at construction. invoke lays them out top to bottom:
 * writer header, share bar, title, intro, HTML content, comments, comment form and a list of other
 * posts. Sections drawn from Info are left out when it is null, except the content web view, and
 * the share icons stay visible either way. Share taps and related-post taps go to action objects
 * built on each click, while sending and resetting a comment go back to the caller through the
 * callbacks.
 */
package app.ui.components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.common.ui.ContentWebView
import app.common.ui.WebViewWithJavaScript
import com.dortanix.tgrthaber.R
import app.norsatec.NorsaTecState
import com.dortanix.tgrthaber.domain.model.Comment
import com.dortanix.tgrthaber.domain.model.CommentRequest
import com.dortanix.tgrthaber.domain.model.Info
import com.dortanix.tgrthaber.domain.model.RelatedNew

/**
 * The content of one lazy-list item; invoke receives the item's scope as its parameter.
 */
class NorsaTecDetailItem (
    private val info: Info?,
    private val navController: NavHostController,
    private val textScale: Float,
    private val textSizeState: State<NorsaTecState>,
    private val sendComment: (CommentRequest) -> Unit,
    private val resetComment: (Boolean) -> Unit,
    private val context: Context
        ) {
    /**
     * Operator invoke lets the owner call an instance like a function. Each section is emitted
     * straight into the caller's item in the order written, so moving a call here moves its
     * section on screen.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Drawn first and in every case, before the writer header, and it takes nothing from this
        // item.
        WebViewWithJavaScript()
        // The writer header appears only when info is non-null, and it gets the writer along with
        // release_date as its data.
        info?.let { WriterImg(navController = navController, writer = it.writer, data = it.release_date) }
        // Share bar: a bordered caption on the left, then the icon row. The 16dp outer padding
        // frames both.
        Row (
            modifier = Modifier
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The bordered caption has no click handler, so tapping it does nothing; only the
            // icons further along share.
            Row (
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = Color.Gray,
                        shape = RoundedCornerShape(3.dp)
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // This 4dp spacer keeps the share glyph off the left border, because spacedBy only
                // adds gaps between children, not before the first one.
                Spacer(
                    modifier = Modifier
                        .size(4.dp)
                )
                Image(
                    imageVector = Icons.Default.Share,
                    contentDescription = null,
                    modifier = Modifier.size(13.dp),
                )
                Text(
                    text = "Yazıyı Paylaş",
                    modifier = Modifier.padding(4.dp),
                    color = colorResource(id = R.color.maincolor),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.poppinmedium)),
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // The icon row fills the width left after the caption and arranges its children at the
            // End, so the five icons sit at the right edge. Each icon is 24dp with 4dp padding,
            // which leaves a 16dp drawn glyph.
            Row (
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End,
            ) {
                // Each icon passes its own index to ShareInfoAction, from 0 for this one up to 4
                // for LinkedIn in the order shown. A new action is built on every tap and run at
                // once.
                Image(
                    painter = painterResource(id = R.drawable.whatsapp),
                    contentDescription = "WhatsApp ile paylaş",
                    modifier = Modifier
                        .size(24.dp)
                        .padding(4.dp)
                        .clickable {
                            // A tap does nothing when info or its seo is null. The seo is the
                            // text handed to each channel below.
                            ShareInfoAction(info, context, 0)()
                        }
                )
                Image(
                    painter = painterResource(id = R.drawable.telegram_icon),
                    contentDescription = "Telegram ile paylaş",
                    modifier = Modifier
                        .size(24.dp)
                        .padding(4.dp)
                        .clickable {
                            ShareInfoAction(info, context, 1)()
                        }
                )
                Image(
                    painter = painterResource(id = R.drawable.x_logo),
                    contentDescription = "Twitter ile paylaş",
                    modifier = Modifier
                        .size(24.dp)
                        .padding(4.dp)
                        .clickable {
                            ShareInfoAction(info, context, 2)()
                        }
                )
                Image(
                    painter = painterResource(id = R.drawable.mail),
                    contentDescription = "Twitter ile paylaş",
                    modifier = Modifier
                        .size(24.dp)
                        .padding(4.dp)
                        .clickable {
                            // Index 3 belongs to the mail icon.
                            ShareInfoAction(info, context, 3)()
                        }
                )
                Image(
                    painter = painterResource(id = R.drawable.linkedin_logo),
                    contentDescription = "Linkedin ile paylaş",
                    modifier = Modifier
                        .size(24.dp)
                        .padding(4.dp)
                        .clickable {
                            ShareInfoAction(info, context, 4)()
                        }
                )
            }
        }
        // The title, the intro and the web view below all take textScale, so one value resizes all
        // article text together. The writer header and the comments do not take it.
        info?.let { TitleView(text = it.title, scale = textScale) }
        info?.let { IntroView(text = it.intro, scale = textScale) }
        // This is the one section rendered whether or not info is present. The content reaches the
        // web view as a string through toString.
        ContentWebView(
            controller = navController,
            content = info?.content.toString(),
            fontScale = textScale
        )
        // A 48dp gap separates the article body from the comment list.
        Spacer(
            modifier = Modifier
                .size(48.dp)
        )
        Divider()
        // filterNotNull drops null entries. A null list draws nothing, but the dividers before and
        // after it still appear. With two comments the sequence is divider, comment, divider,
        // comment, divider, divider.
        info?.comments
            ?.filterNotNull()
            ?.forEach { it ->
                Column(
                    modifier = Modifier
                        .padding(8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    CommentItem(name = it.commenter_name, date = it.date, comment = it.comment)
                }
                Divider()
            }
        Divider()
        Spacer(
            modifier = Modifier
                .size(8.dp)
        )
        // The card gets the whole Info along with the shared comment state. Sending and resetting
        // go out as callbacks, so this item holds no comment state of its own.
        info?.let {
            CommentCard(
                news = it,
                state = textSizeState,
                sendComment = sendComment,
                resetComment = resetComment
            )
        }
        Divider()
        Spacer(
            modifier = Modifier
                .size(8.dp)
        )
        Column(
            modifier = Modifier
                .padding(8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // The heading is drawn even when info is null or there are no other posts.
            Text(
                text = "SON YAZILARI",
                color = colorResource(id = R.color.maintextcolor),
                fontSize = 13.sp,
                fontWeight = FontWeight.Black,
                fontFamily = FontFamily(Font(R.font.poppinbold)),
            )
            // otherPosts is not filtered, so a null entry still gets a row with its red bullet but
            // no title. Tapping that row hands the null item to RelatedNewClickAction.
            info?.otherPosts
                ?.forEach { relatedNew ->
                    Row(
                        modifier = Modifier
                            .padding(8.dp)
                            .clickable {
                                // The action is built on each tap from the post and the nav
                                // controller, then run at once.
                                RelatedNewClickAction(relatedNew, navController)()
                            },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        Image(
                            imageVector = Icons.Default.Circle,
                            contentDescription = null,
                            modifier = Modifier
                                .size(6.dp),
                            colorFilter = ColorFilter.tint(Color.Red)
                        )
                        // Titles are cut to one line with an ellipsis. fillMaxWidth lets the text
                        // take the rest of the row after the 6dp bullet and the 8dp start gap.
                        relatedNew?.title?.let { it1 ->
                            Text(
                                text = it1,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 8.dp),
                                color = colorResource(id = R.color.maincolor_new),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = FontFamily(Font(R.font.poppins_italic)),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                }
            // A final 8dp gap closes the item below the last post.
            Spacer(
                modifier = Modifier
                    .size(8.dp)
            )
        }
    }
}
