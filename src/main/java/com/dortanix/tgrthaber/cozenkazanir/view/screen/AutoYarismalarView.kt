/*
 * Shows the signed-in user's past contest results over a full-screen gradient: a web view, a logo
 * and a banner image, then a white bordered card holding the user's name and a scrolling list.
 * Each list entry shows an optional date, the correct and wrong answer counts, and a red points
 * badge. The entries come from the view model's yarismalarim flow, read as Compose state, so every
 * emission recomposes the list. Loading starts once, through the LaunchedEffect at the end, which
 * passes the user's guid to autoYarismalarim. Until the flow emits, the list shows whatever value
 * the flow currently holds.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.ui.WebViewWithJavaScript
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.cozenkazanir.model.User
import com.dortanix.tgrthaber.cozenkazanir.viewModel.AutoCozenKazanirViewModel
import util.ModifierHelper

/**
 * The opt-in is required because the Glide Compose integration marks GlideImage as experimental.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun AutoYarismalarView(viewModel: AutoCozenKazanirViewModel, currentUser: User?) {
    // collectAsState() with no initial value exists only for StateFlow, so the first frame uses
    // the flow's current value. Through the by delegate, each read here subscribes this composable
    // to later emissions.
    val yarismalarim by viewModel.yarismalarim.collectAsState()

    // The Box stacks its children in order, so the background image is drawn first and the column
    // sits on top of it.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Crop scales the image to cover the whole box and cuts off its overflowing edges, so no
        // empty bars are left.
        GlideImage(
            model = R.drawable.bg_grad,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The web view comes first in the column, so it sits above the logo and everything
            // below it.
            WebViewWithJavaScript()

            GlideImage(
                model = R.drawable.au_logo,
                contentDescription = null,
                modifier = Modifier
                    .size(200.dp, 200.dp)
            )

            // With no size modifier, this banner takes the image's own size, limited by the
            // column's width.
            GlideImage(
                model = R.drawable.bg_au,
                contentDescription = null
            )

            // Modifiers apply in order. The 24 dp padding comes after the clip, so the white fill
            // and the 2 dp red border are drawn 24 dp inside the rounded clip and keep square
            // corners.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .padding(24.dp)
                    .background(Color.White)
                    .border(2.dp, colorResource(R.color.red)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null user gives an empty string, so the name row still takes up its 8 dp
                // padding but shows no text.
                val adSoyad = currentUser?.ad_soyad ?: ""

                Text(
                    text = adSoyad,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    color = Color.Black,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Serif
                )

                // Only the rows currently visible are composed, which keeps long result lists
                // cheap.
                LazyColumn {

                    // Rows are built from the list size and looked up by index, with no key.
                    // Compose therefore matches rows by position, and a reordered list rebinds
                    // each slot to the item now at that index.
                    items(yarismalarim.size) { i ->
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {

                            // When tarih is null, the date line is left out and the entry starts
                            // with the counts row.
                            yarismalarim[i].tarih?.let {
                                Text(
                                    text = it,
                                    fontSize = 22.sp,
                                    fontFamily = FontFamily.Serif,
                                    modifier = Modifier.padding(bottom = 4.dp)
                                )
                            }

                            // With three children, SpaceBetween pins the correct count to the left
                            // edge and the points badge to the right edge, with the wrong count
                            // centered between them.
                            Row(
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(8.dp)
                            ) {
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    GlideImage(
                                        model = R.drawable.checkmark,
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(12.dp)
                                            .padding(2.dp)
                                    )

                                    // A null dogru is shown as zero, giving "0 Doğru".
                                    Text(
                                        text = "${yarismalarim[i].dogru ?: 0} Doğru",
                                        fontSize = 12.sp,
                                        fontFamily = FontFamily.Serif
                                    )
                                }

                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    GlideImage(
                                        model = R.drawable.xmark,
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(12.dp)
                                            .padding(2.dp)
                                    )

                                    // The same null-to-zero fallback applies here: a null yanlis
                                    // shows "0 Yanlış".
                                    Text(
                                        text = "${yarismalarim[i].yanlis ?: 0} Yanlış",
                                        fontSize = 12.sp,
                                        fontFamily = FontFamily.Serif
                                    )
                                }

                                // The badge's look comes from ModifierHelper.roundedBackground,
                                // called with 8f, a 3 dp padding modifier and red.
                                Box(
                                    modifier = ModifierHelper
                                        .roundedBackground(8f, Modifier.padding(3.dp), Color.Red),
                                    contentAlignment = Alignment.TopStart,
                                ) {
                                    Row(
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        GlideImage(
                                            model = R.drawable.contest_badge,
                                            contentDescription = null,
                                            modifier = Modifier
                                                .size(12.dp)
                                                .padding(3.dp)
                                        )

                                        // The text is white because it sits on the red badge. A
                                        // null puan renders as "0 puan".
                                        Text(
                                            text = "${yarismalarim[i].puan ?: 0} puan",
                                            modifier = Modifier
                                                .padding(3.dp),
                                            color = Color.White,
                                            fontSize = 12.sp,
                                            fontFamily = FontFamily.Serif
                                        )
                                    }
                                }
                            }

                            // A divider follows every entry, including the last one.
                            Divider(
                                color = Color.Red,
                                thickness = 1.dp,
                            )
                        }
                    }
                }
            }
        }
    }

    // Keying on Unit runs this block once, when the composable enters composition. Recomposition
    // does not restart it, even if currentUser changes later.
    LaunchedEffect(Unit) {
        // A null user sends an empty guid rather than skipping the call.
        val guid = currentUser?.guid ?: ""
        viewModel.autoYarismalarim(guid)
    }
}
