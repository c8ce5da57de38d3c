/*
 * Shows a related-news block: a header row with an icon and title, cards for up to the first two
 * items, and a 1 dp divider line. Each Datum is converted with toItemA before being handed to
 * MaxNewsCard, and navController is passed through so the card can navigate. Nothing is drawn when
 * the list is null or empty.
 */
package app.ui.components

import androidx.compose.material.Icon
import androidx.compose.material.Text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.Datum

import app.mapper.toItemA

@Composable
fun RelatedNewsSection(
    items: List<Datum>?,
    navController: NavController
) {
    // A null or empty list produces no layout at all, not even the header, so the section takes no
    // space.
    if (!items.isNullOrEmpty()) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Header
                Row(
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The icon is sized 11 by 16 dp and tinted with title_color, the same color as
                    // the divider below.
                    Icon(
                        painter = painterResource(id = R.drawable.icon),
                        contentDescription = null,
                        modifier = Modifier.size(11.dp, 16.dp),
                        tint = colorResource(id = R.color.title_color)
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    Text(
                        text = "İLGİLİ HABERLER",
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.ubuntu_bold)),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 8.dp),
                        color = colorResource(id = R.color.blue_text)
                    )
                }

                // Liste
                items.take(2).forEach { row ->
                    val mainColorHex = colorResource(id = R.color.title_color).toString()

                    // take(2) limits the list to the first two entries, so a list of five shows
                    // two cards and a list of one shows one. A null entry passes a null item to
                    // the card through the safe call.
                    MaxNewsCard(
                        navController = navController,
                        item = row?.toItemA(),
                        labelColor = mainColorHex,
                    )

                    // An 8 dp gap follows every card, including the last, before the divider.
                    Spacer(modifier = Modifier.height(8.dp))
                }

                // A full-width 1 dp divider closes the section.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(colorResource(id = R.color.title_color))
                )
            }
    }
}
