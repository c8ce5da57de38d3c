/*
 * Draws one fixed-height card for an ItemA: a 121dp writer panel on the left with avatar and name,
 * and on the right a strip with a relative-time badge and an "all articles" badge above a tappable
 * title and intro. Most content is read from the nullable item and dropped when its field is null.
 * A null item still draws the card frame, both badge outlines and the fixed badge label, but no
 * avatar, name, date, title or intro. Both taps go through navigation helpers that receive the
 * caller's NavHostController. A preview builds sample Writer and ItemA values and renders the card
 * with them.
 */
package app.ui.components

import app.util.ParcelHelper
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.bumptech.glide.integration.compose.CrossFade
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.Image
import com.dortanix.tgrthaber.domain.model.ItemA
import com.dortanix.tgrthaber.domain.model.Writer

/**
 * The outer Row is fixed at 160dp, so everything inside must fit that height. The left panel takes
 * its 121dp first. The right Column then uses fillMaxWidth, which gives it only the width the Row
 * has left after that panel.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ArticleCard(navController: NavHostController, item: ItemA?) {
    // Toplam kartımızı yatay bir satır olarak düzenleyeceğimiz bir Row
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .height(160.dp)
            .clip(RoundedCornerShape(5.dp))
            .background(color = colorResource(id = R.color.cardBackground)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Sol tarafta yazar bilgilerini içeren dikey kolon
        // Column is eklemek istediğiniz içeriğin (diğer UI bileşenlerinin) ekranda dikey (vertically) bir
        // şekilde düzenlemek için kullanılır. Bir ekibin üyelerini listelerken her satırda birer üye olacak
        // şekilde dizilmesini istediğinizde Column, satırları diziyor.
        Column(
            modifier = Modifier
                .width(121.dp)
                .height(160.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(color = colorResource(id = R.color.writer_card_background))
                .semantics(mergeDescendants = true) {},
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // Yazar avatarı
            item?.let {
                // The avatar is drawn whenever item is non-null, even if writer or its image is
                // null. It is the only weighted child of the Column, so it gets all the height
                // left after the name is measured, whatever the 0.5f value. With no name it fills
                // the full 160dp. A two-line name at 20sp line height leaves roughly 160 − 40 − 4
                // padding = 116dp for the image. FillBounds stretches the picture to that box
                // without keeping its aspect ratio.
                GlideImage(
                    model = it.writer?.image,
                    contentDescription = "",
                    modifier = Modifier
                        .clip(
                            RoundedCornerShape(5.dp)
                        )
                        .background(Color.White)
                        .width(121.dp)
                        .weight(0.5f),
                    contentScale = ContentScale.FillBounds,
                    transition = CrossFade,
                )
            }
            // Yazar ismi
            item?.writer?.name?.let {
                // A long name wraps with no maxLines, so each extra line shrinks the avatar above
                // it by about 20dp. SpaceBetween keeps the name pinned to the bottom of the panel.
                Text(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(2.dp),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(R.font.bifonbold)),
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
            }
        }

        // Sağ tarafta diğer içerikleri içeren dikey kolon
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(id = R.color.cardBackground)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The top strip holds the date badge and the writer badge. spacedBy puts a 24dp gap
            // between them, and each badge is only as wide as its text plus 8dp padding per side.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 5.dp, end = 8.dp, bottom = 5.dp),
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The badge background is drawn before the border, and no clip is applied here.
                // The translucent fill therefore keeps square corners under the 3dp rounded
                // outline.
                Row(
                    modifier = Modifier
                        .background(
                            color = colorResource(id = R.color.article_detail_send_comment_bg_top)
                                .copy(alpha = 0.5f)
                        )
                        .border(
                            width = 1.dp,
                            color = Color.Gray,
                            shape = RoundedCornerShape(3.dp)
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Inside this let, item is smart-cast to non-null because it is a function
                    // parameter. That lets the next line read item.release_date without a safe
                    // call.
                    item?.let {
                        // release_date goes to ParcelHelper.formatTimeAgo only when it is
                        // non-null. Its result is shown at 9sp, the same size as the neighbouring
                        // badge label.
                        Text(
                            text = item.release_date?.let { ParcelHelper.formatTimeAgo(it) }.toString(),
                            modifier = Modifier.padding(8.dp),
                            color = colorResource(id = R.color.article_card_text),
                            fontSize = 9.sp,
                            fontFamily = FontFamily(Font(R.font.bifonbold))
                        )
                    }
                }

                // Only this small badge opens the writer's article list. A tap anywhere in the
                // title and intro opens the column on the writer's post screen.
                Row(
                    modifier = Modifier
                        .clickable {
                            // Does nothing when item or its writer is null.
                            item?.writer?.let { WriterFeedNavigationLambda(navController, it)() }
                        }
                        .background(
                            color = colorResource(id = R.color.article_detail_send_comment_bg_top)
                                .copy(alpha = 0.5f)
                        )
                        .border(
                            width = 1.dp,
                            color = Color.Gray,
                            shape = RoundedCornerShape(3.dp)
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Yazarın tüm yazıları
                    Text(
                        text = "Tüm yazıları",
                        modifier = Modifier.padding(8.dp),
                        color = colorResource(id = R.color.article_card_text),
                        fontSize = 9.sp,
                        fontFamily = FontFamily(Font(R.font.bifonbold))
                    )
                }
            }
            // NorsaTecNavigation(item, navController) runs during composition, not on tap, and its
            // return value becomes the click handler. It receives item unchecked, so it may get
            // null. Because clickable sits on the whole Column, the padding between title and
            // intro also responds to taps.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = NorsaTecNavigation(item, navController)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Başlık ve giriş metni
                item?.title?.let {
                    // At 13sp with 18sp line height and maxLines = 2, the title uses at most 36sp
                    // plus 10dp of padding. Text beyond the second line is cut off.
                    Text(
                        text = it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 8.dp, top = 5.dp, end = 8.dp, bottom = 5.dp),
                        color = colorResource(id = R.color.article_card_text),
                        fontSize = 13.sp,
                        fontFamily = FontFamily(Font(R.font.bifonbold)),
                        textAlign = TextAlign.Left,
                        lineHeight = 18.sp,
                        maxLines = 2
                    )
                }
                // The intro is limited to four lines of 15sp, at most 60sp plus padding. Together
                // with the top strip and the title, this has to fit inside the 160dp card height.
                item?.intro?.let {
                    Text(
                        text = it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 8.dp, top = 5.dp, end = 8.dp, bottom = 5.dp),
                        color = colorResource(id = R.color.article_card_text),
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.program)),
                        textAlign = TextAlign.Left,
                        lineHeight = 15.sp,
                        maxLines = 4
                    )
                }
            }
        }
    }
}

/**
 * Renders the card with fixed sample data in the IDE preview. Nothing here is used at runtime.
 */
@Preview(showBackground = true)
@Composable
fun ArticleCardPreview() {
    // This controller exists only to fill the navController parameter. Nothing in the preview taps
    // the card, so no navigation runs.
    val navController = rememberNavController()
    // Both arguments carry the same address. The card never reads item.image, so this value does
    // not affect what the preview shows.
    val image =
        Image(
            "https://img.media.example/images/haberler/24-10/28/galatasaray-sahasinda-besiktasi-2-1-maglup-etti-17301419029317.jpg",
            "https://img.media.example/images/haberler/24-10/28/galatasaray-sahasinda-besiktasi-2-1-maglup-etti-17301419029317.jpg"
        )
    // The image URL is what GlideImage loads in the left panel, and name becomes the bold text
    // under it.
    val writer = Writer(
        id = 234361,
        name = "Ahmet Demir",
        seo = "https://www.media.example/yazarlar/ahmet-demir",
        image = "https://img.media.example/upload/author-images/f257d54c-8b2e-480d-a17f-c5db1fb7a2bd.png",
    )
    // release_date is given in seconds, the same value that formatTimeAgo receives. The title is
    // long on purpose to show the two-line limit.
    val itemA = ItemA(
        id = 1,
        image = image,
        intro = "Hayat, bazen bir komedi filmi gibi. Sahne sahne ilerliyoruz, repliklerimiz var, kostümleri...",
        release_date = 1740225549,
        seo = "https://www.media.example/kose-yazilari/ahmet-demir/keske-3204012",
        title = "Keşke deneme dnenemdmemememmdndndnememmndmmememmdnmnemneme",
        title_entry = "Keşke",
        writer = writer,
    )
    // Calls the real composable, so the preview uses the same layout, fonts and colour resources
    // as the app.
    ArticleCard(navController, itemA)
}
