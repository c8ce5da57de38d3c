/*
 * Draws a competitions screen: a cropped background image, then a column with a web view, a logo,
 * a heading image and a white card holding the current user's name above a scrolling list of their
 * competitions. Each list row shows a program name, correct and wrong counts, points and a red
 * rank badge. The screen reads two flows from the view model as Compose state, so it redraws
 * whenever either flow emits. After the first composition, a one-time effect calls the view
 * model's yarismalarim function with the user's guid.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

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
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel

@Composable
fun YarismalarView(viewModel: CozenKazanirViewModel) {
    // collectAsState subscribes while this composable is in composition, and each new value
    // triggers recomposition; currentUser may still be null on the first frame.
    val currentUser by viewModel.currentUser.collectAsState()
    // Rows are built by index from this list, so a new list emitted by the view model rebuilds
    // every row.
    val yarismalarim by viewModel.yarismalarim.collectAsState()

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Box stacks its children in declaration order, so this full-size image is drawn first and
        // sits beneath the column.
        GlideImage(
            model = R.drawable.bg_cozen_kazanir,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Placed first in the column, so the web view appears above the logo and heading
            // images.
            WebViewWithJavaScript()
            // The logo is fixed at 200 by 200 dp, while the heading image after it keeps its
            // natural size.
            GlideImage(model = R.drawable.cozen_kazanir_logo,
                contentDescription = null,
                modifier = Modifier.size(200.dp, 200.dp))
            GlideImage(model = R.drawable.cozen_kazanir_text,
                contentDescription = null)
            // Modifiers apply from outer to inner, so the 24 dp padding lies outside the white
            // background and the border, and both are drawn on the inset area.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .padding(24.dp)
                    .background(Color.White)
                    .border(2.dp, colorResource(R.color.colorPrimaryDark)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Null-safe access plus the elvis operator means either a null user or a null
                // ad_soyad shows an empty name instead of the text "null".
                val userName = "${currentUser?.ad_soyad?:""}"
                Text(
                    text = userName,
                    modifier =  Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    color = Color.Black,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Serif
                )

                LazyColumn {
                    // items(count) passes indexes from 0 until size, and each index is looked up
                    // again with get(i) for every field in the row.
                    items(yarismalarim.size) { i ->
                        Column(modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start) {
                                // The program name line is omitted entirely when programAdi is
                                // null, so that row starts directly with the stats.
                                yarismalarim.get(i).programAdi?.let {
                                    Text(
                                        modifier = Modifier.padding(bottom = 4.dp),
                                        text = it,
                                        fontSize = 22.sp,
                                        fontFamily = FontFamily.Serif
                                    )
                                }
                            // SpaceBetween pushes the four children (correct, wrong, points, rank)
                            // apart so the first and last touch the row's edges.
                            Row(modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween) {
                                Row(verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start) {
                                    GlideImage(
                                        model = R.drawable.ic_true,
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(12.dp)
                                            .padding(2.dp),
                                    )
                                    // A null count falls back to 0, so a missing dogru renders as
                                    // "0 Doğru".
                                    Text(
                                        text = "${yarismalarim.get(i).dogru?:0} Doğru",
                                        fontSize = 12.sp,
                                        fontFamily = FontFamily.Serif
                                    )
                                }
                                Row(verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start) {
                                    GlideImage(
                                        model = R.drawable.ic_false,
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(12.dp)
                                            .padding(2.dp),
                                    )
                                    // Same fallback as the correct count: a null yanlis shows "0
                                    // Yanlış".
                                    Text(
                                        text = "${yarismalarim.get(i).yanlis?:0} Yanlış",
                                        fontSize = 12.sp,
                                        fontFamily = FontFamily.Serif
                                    )
                                }
                                // A null puan shows as "0 puan".
                                Text(
                                    text = "${yarismalarim.get(i).puan?:0} puan",
                                    fontSize = 12.sp,
                                    fontFamily = FontFamily.Serif
                                )
                                // The background takes a shape, so the red fill itself has rounded
                                // corners and sits inside the 3 dp padding.
                                Box(modifier = Modifier
                                    .padding(3.dp)
                                    .background(Color.Red, RoundedCornerShape(8.dp)),
                                    contentAlignment = Alignment.TopStart){
                                    Row(verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.Start) {
                                        GlideImage(
                                            model = R.drawable.ic_rank,
                                            contentDescription = null,
                                            modifier = Modifier
                                                .size(12.dp)
                                                .padding(3.dp),
                                        )
                                        // The rank gets a trailing dot, so a sira of 3 reads "3."
                                        // and a null sira reads "0.".
                                        Text(
                                            text = "${yarismalarim.get(i).sira?:0}.",
                                            color = Color.White,
                                            fontSize = 12.sp,
                                            fontFamily = FontFamily.Serif
                                        )
                                    }
                                }
                            }
                            // The divider is inside each item's column, so it also appears under
                            // the last row.
                            Divider(
                                color = Color.Red,
                                thickness = 1.dp
                            )
                        }
                    }
                }
            }
        }
    }

    // Loads the current user's competitions once
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect runs only once while the screen stays in composition and reads
        // currentUser at that moment. If the user is still null, it passes an empty string, and a
        // user that arrives later does not start it again.
        viewModel.yarismalarim(currentUser?.guid?:"")
    }
}
