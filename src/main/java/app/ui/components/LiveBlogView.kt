/*
 * Renders one live-blog entry as a vertical stack: a tinted time badge, a short vertical connector
 * bar, then the entry's title and HTML content. Each part is drawn only when its field on the
 * nullable item is non-null. A null item leaves just the clock icon in the badge and the bar. The
 * date text is converted between two formats from DateFormats, and the alternate output format is
 * chosen by a flag.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.common.ui.ContentWebView
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.LiveBlogItem
import java.time.LocalDateTime
import util.DateFormats

@Composable
fun LiveBlog(
    navController: NavHostController,
    item: LiveBlogItem?,
    blockIndex: Int,
    useAltFormat: Boolean,
    modifier: Modifier = Modifier
) {

    // The outer column always fills the width and ignores the caller's modifier. That modifier is
    // applied to the badge row, the date text and the title text, so any size or padding in it
    // repeats on all three.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = modifier
                .padding(4.dp)
                .background(colorResource(id = R.color.neutral_curious_blue)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The clock icon is drawn even when the date is missing, so a null newsDate leaves a
            // badge holding only the icon.
            Image(
                imageVector = Icons.Default.AccessTime,
                contentDescription = null,
                modifier = Modifier
                    .padding(4.dp)
                    .size(9.dp),
                colorFilter = ColorFilter.tint(Color.White)
            )

            // When newsDate is null, no Text is emitted at all, which differs from a present but
            // unparseable date that produces an empty Text.
            item?.newsDate?.let { newsDate ->

                // An unparseable date is shown as an empty label
                val sdf = try {

                    // Because the formatters are created inside the try, a failure while building
                    // them also falls back to the empty label.
                    val sdfIn = DateFormats.inputFormatter()

                    val sdfOut = if (useAltFormat) {

                        DateFormats.altOutputFormatter()

                    } else {

                        DateFormats.outputFormatter()

                    }

                    // The raw string is parsed as a LocalDateTime with the input pattern and then
                    // re-rendered with the chosen output pattern. A value that carries a zone or
                    // offset that the input pattern does not accept throws here.
                    LocalDateTime.parse(newsDate, sdfIn).format(sdfOut)

                } catch (e: Exception) {

                    ""

                }

                Text(
                    text = sdf,
                    modifier = modifier.padding(8.dp),
                    color = Color.White,
                    fontFamily = FontFamily(Font(R.font.flama_light)),
                    fontSize = 14.sp
                )

            }

        }

        // A 2dp by 16dp bar in the badge colour, offset 16dp from the start, links the badge
        // visually to the text below.
        Box(
            modifier = Modifier
                .padding(start = 16.dp, top = 4.dp, bottom = 4.dp)
                .width(2.dp)
                .height(16.dp)
                .clip(RectangleShape)
                .background(colorResource(id = R.color.neutral_curious_blue))
        )

        Column(modifier = Modifier) {

            item?.title?.let { title ->

                Text(
                    text = title,
                    modifier = modifier.padding(start = 8.dp),
                    color = colorResource(R.color.neutral_downriver),
                    fontFamily = FontFamily(Font(R.font.flama_bold)),
                    fontSize = 18.sp,
                    lineHeight = 21.sp
                )

            }

            // The HTML body goes to ContentWebView with the nav controller, so links in it can
            // navigate, and at a fixed font scale of 1.
            item?.content?.let { content ->

                ContentWebView(
                    controller = navController,
                    content = content,
                    fontScale = 1f
                )

            }

        }

    }

}
