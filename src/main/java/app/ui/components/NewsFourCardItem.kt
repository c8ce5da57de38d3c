/*
 * Draws one compact news card. Its width is a third of the screen after an 18dp margin on each
 * side, and its thumbnail keeps a 1280:720 ratio. A yellow count badge and a play icon can sit
 * over the thumbnail, with a category and date row and a title of up to three lines below it. The
 * card's click handler comes from NavigateToNewsAction, built from seo and the NavController. When
 * isvideo is true, the card switches to a blue background and a white title.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import app.draw.cache.GlideImage
import com.dortanix.tgrthaber.R

@Composable
fun NewsFourCardItem(
    title:String?,
    image:String?,
    seo:String?,
    category:String?,
    date:String?,
    videocontent:Int?,
    isvideo:Boolean,
    navController: NavController
 ) {
    val configuration = LocalConfiguration.current
    // screenWidthDp is already an Int, so width is in dp and is read again whenever the
    // configuration changes, such as on rotation.
    val width = configuration.screenWidthDp.toInt()
    val margin = 18
    // Integer division drops the remainder. On a 360dp screen, (360 - 36) / 3 gives 108dp per
    // card.
    val blockWidth = (width-(margin*2))/3
    // The product and quotient are computed in Int. With blockWidth 108, 108 * 720 / 1280
    // evaluates to 60, and the image is 60dp tall.
    val imageHeight = (Math.ceil((blockWidth * 720 / 1280).toDouble())).toInt()
    // The height is fixed at 146dp whatever the title length. The title's three-line limit keeps
    // text from pushing past this height.
    Column(
        modifier = Modifier
            .width(blockWidth.dp)
            .height(146.dp)
            .background(if (isvideo) colorResource(R.color.systembluemain) else colorResource(R.color.ColorWhite))
            .clickable(onClick = NavigateToNewsAction(seo, navController)),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // A null or empty image URL skips the thumbnail. The Box then holds only the badge and
            // icon overlays, if any.
            if(!image.isNullOrEmpty()){
                GlideImage(image, null, modifier = Modifier
                    .height(imageHeight.dp)
                    .clip(RoundedCornerShape(5.dp)),
                    contentScale = ContentScale.Fit)
            }
            if(videocontent!=null) {
                // The badge shows whenever videocontent is non-null, including zero. Only the
                // bottom-start corner is rounded, because the radii run top-start, top-end,
                // bottom-end, bottom-start.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .size(20.dp)
                        .background(
                            colorResource(R.color.ColorYellow),
                            RoundedCornerShape(
                                0.dp, 0.dp, 0.dp, 5.dp
                            )
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // A zero or negative count leaves the yellow square empty.
                    if(videocontent>0) {
                        Text(
                            text = videocontent.toString(),
                            modifier = Modifier
                                .fillMaxSize()
                                .clearAndSetSemantics {},
                            color = Color.White,
                            fontSize = 15.sp,
                            fontFamily = FontFamily(Font(R.font.bold)),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
            if(isvideo)
            {
                // The icon has no content description, so it adds no spoken label. It is centred
                // over whatever fills the Box.
                Icon(Icons.Default.PlayCircle, null, modifier = Modifier.align(Alignment.Center).size(17.dp), tint = Color.White)
            }
        }
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The date and the yellow dot separator are inside this check, so a card with no
            // category shows no date either.
            if(category!=null){
                Text(
                    text = category,
                    color = colorResource(R.color.ColorYellow),
                    fontSize = 8.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.bold))
                )
                Box(modifier = Modifier
                    .size(8.dp)
                    .background(
                        colorResource(R.color.ColorYellow),
                        RoundedCornerShape(50)
                    ))
                if(date!=null){
                    Text(
                        text = date,
                        color = colorResource(R.color.ColorBlackLight),
                        fontSize = 6.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.bold))
                    )
                }
            }
        }
        // Only a null title is hidden. An empty title still takes its slot in the column spacing.
        if (title != null) {
            Text(
                text =title,
                modifier = Modifier.fillMaxWidth(),
                color = if (isvideo) Color.White else colorResource(R.color.ColorBlackLight),
                fontSize = 13.sp,
                fontFamily = FontFamily(Font(R.font.bold)),
                maxLines = 3,
                lineHeight = 18.sp
           )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun NewsFourCardItemPreview() {
    // Fills the card with sample values: a count of 1 draws a badge, and isvideo is false.
    // rememberNavController supplies a controller so the click modifier can be built in the
    // preview.
    NewsFourCardItem("Örnek Başlık", "https://img.news.example/images/haberler/24-10/28/galatasaray-sahasinda-besiktasi-2-1-maglup-etti-17301419029317.jpg","Constants.item.seo", "Spor", "24 Ekim 2023",1, false,rememberNavController())
}
