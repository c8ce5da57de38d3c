/*
 * Draws one comment card: a header row with an avatar icon, the commenter's name, a clock icon and
 * a date, followed by the comment text. Each of the three parameters is nullable, and a null value
 * drops only its own Text, so the layout still renders with partial data. The date string is
 * passed through ParcelHelper.formatDate before display, and the comment is trimmed.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortanix.tgrthaber.R
import app.util.ParcelHelper

/**
 * A null name, comment or date removes that text element, but the avatar and clock icons are
 * always drawn.
 */
@Composable
fun CommentItem(
    name: String?,
    comment: String?,
    date: String?
) {
    // The first padding sits outside the background and the second sits inside it, so the card has
    // an 8dp uncolored margin and 5dp of colored inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .background(colorResource(R.color.DarkGray))
            .padding(5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The padding comes after the size and the circle background, so the drawable is inset
            // inside the 38dp circle and gets 38 - 2×8 = 22dp.
            Image(
                painter = painterResource(id = R.drawable.amire),
                contentDescription = null,
                modifier = Modifier
                    .size(38.dp)
                    .background(Color(0xFFD9D9D9), CircleShape)
                    .padding(8.dp),
                colorFilter = ColorFilter.tint(Color.Black)
            )
            // The name Text takes weight(1f), which pushes the clock and date to the row's end;
            // with a null name they sit right after the avatar instead.
            name?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp),
                    color = colorResource(R.color.Almost_White),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.main_semibolt_font))
                )
            }
            Icon(
                painter = painterResource(id = R.drawable.clock),
                contentDescription = null,
                modifier = Modifier.size(15.dp),
                tint = Color.LightGray
            )
            // This only runs when the date is non-null; the clock icon above still shows without
            // it.
            date?.let {
                Text(
                    text = ParcelHelper.formatDate(it),
                    modifier = Modifier.padding(start = 4.dp),
                    color = Color.LightGray,
                    fontSize = 13.sp,
                    fontFamily = FontFamily(Font(R.font.main_normal_font))
                )
            }
        }
        comment?.let {
            // trim() removes leading and trailing whitespace, so stray blank lines around the
            // comment take no vertical space.
            Text(
                text = it.trim(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                color = colorResource(R.color.Almost_White),
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.profile_icon_font)),
                textAlign = TextAlign.Left,
                lineHeight = 20.sp
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CommentItemPreview() {
    // The date uses a timestamp-style string so the preview shows ParcelHelper.formatDate's
    // output.
    CommentItem(
        name = "John Doe",
        comment = "This is a sample comment.",
        date = "2025-08-14T23:58:12.83"
    )
}
