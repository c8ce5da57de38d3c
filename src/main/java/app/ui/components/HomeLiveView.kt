/*
 * Draws a fixed-height black live-stream panel. Its header row holds a red live icon, two labels
 * and a tappable share group. The stream player appears below the header only when an address is
 * given. Tapping the share group passes the same address to share, which sends it as plain text
 * through the system chooser.
 */
package app.ui.components

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortanix.tgrthaber.R

@Composable
fun HomeLive (
    url : String?
){


    // The context is read here during composition because the clickable lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // The height of 284dp is fixed, so the header row and the player share that space.
    Column (

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(colorResource(R.color.black_background))
            .fillMaxWidth()
            .height(284.dp)

    ) {
        Row (

            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,


            ) {

            Icon(
                painter = painterResource(R.drawable.whitelive),
                contentDescription = null,
                modifier = Modifier.size(22.dp),

                tint = colorResource(R.color.customColorRed),
            )

            // clearAndSetSemantics with an empty block removes this label from the accessibility
            // tree. Screen readers then announce only the second label in this row.
            Text(
                text = "TGRT HABER",
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.montserrat_regular)),
                modifier = Modifier
                    .padding(8.dp)
                    .clearAndSetSemantics { }
            )
            Text(
                text = "CANLI YAYIN",
                color = colorResource(R.color.customColorRed),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.montserrat_regular)),
                modifier = Modifier
                    .padding(8.dp)
            )
            // The weighted spacer takes the remaining width of the row, which pushes the share
            // group to the right end.
            Spacer (modifier = Modifier.weight(2f))

            Row (
                modifier = Modifier
                    .padding(end = 8.dp)
                    .clickable{

                        share(context,url)


                    },
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,

                ) {

                Icon(
                    painter = painterResource(id = R.drawable.baseline_share_24),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = colorResource(R.color.customColorRed)
                )


                Text(
                    text = "Yayını Paylaş",
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.montserrat_regular)),
                    modifier = Modifier
                        .padding(8.dp)
                )

            }

        }

        // The header and the share button still render when the address is null; only the player
        // is left out.
        if (url != null) {
            LivePlayer(
                url,
                null,
                true,
                false
            )
        }

    }




}

/**
 * Shares the stream's address through the system's share sheet.
 */
fun share(context: Context, url: String?) {
    // ACTION_SEND with the text/plain type lets any app that accepts shared text receive the
    // address.
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_TEXT, url)
    // Wrapping the intent in a chooser makes the system show the app picker on every share, even
    // if a default app for the action is set. The null argument gives the chooser no title.
    context.startActivity(Intent.createChooser(intent, null))
}
