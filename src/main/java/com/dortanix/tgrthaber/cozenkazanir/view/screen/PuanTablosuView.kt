/*
 * Composable score screen that renders the view model's puanTablosu state and requests its data
 * once on entry. Two LaunchedEffect blocks run on first composition: one stops both timers, the
 * other calls yarismaSonuc with the current user's guid. Each new puanTablosu value recomposes the
 * LazyColumn, which shows a rank-based notice, the member name, one row per result and the
 * formatted total.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.screen

import app.common.ui.WebViewWithJavaScript
import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.cozenkazanir.view.item.ScoreItemView
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel

@OptIn(ExperimentalGlideComposeApi::class)
@SuppressLint("DefaultLocale")
@Composable
fun PuanTablosuView(viewModel: CozenKazanirViewModel) {

    // Before any value arrives this is null, so every optional item is skipped and only the total
    // line shows, as 0.00.
    val tablosu = viewModel.puanTablosu.collectAsState()

    // Keyed on Unit, so it runs once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.stopTimer()
        viewModel.stopBigTimer()
    }

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            modifier = Modifier.fillMaxWidth().padding(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            WebViewWithJavaScript()

            GlideImage(
                model = R.drawable.app_logo_ekran,
                contentDescription = null,
                modifier = Modifier
                    .size(238.dp, 46.dp)
                    .padding()
            )

            // The padding before background acts as an outer margin, while the three paddings
            // after the border stack into 32dp of inner spacing (8 + 16 + 8).
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp)
                    .background(Color.White)
                    .border(2.dp, colorResource(R.color.green)).padding(8.dp).padding(16.dp).padding(8.dp),
                horizontalAlignment = Alignment.Start
            ) {

                // Contact notice is only shown to the top three
                tablosu.value?.yarismaSira?.let {
                    // The range is inclusive: yarismaSira 1, 2 or 3 shows the notice, while 0, 4
                    // or null shows nothing.
                    if (it in 1..3) {
                        item {
                            Text(
                                text = "Tebrikler! Destek ekibimiz en kısa sürede sizinle iletişime geçecektir. Size 2 gün içerisinde ulaşamazsak, bize destek@yarisma.example ve +90 000 000 00 00 üzerinden ulaşabilirsiniz.",
                                modifier = Modifier
                                    .padding(16.dp)
                                    .background(Color.White)
                                    .border(4.dp, Color.Yellow)
                                    .padding(16.dp),
                                style = TextStyle(
                                    color = Color.Black
                                )
                            )
                        }
                    }
                }

                // The name item is added only when uyeAdSoyad is non-null, so the list may start
                // directly with the results.
                tablosu.value?.uyeAdSoyad?.let {
                    item {
                        Text(
                            text = it,
                            modifier = Modifier.padding(16.dp),
                            fontSize = 24.sp,
                            fontWeight = FontWeight.SemiBold,
                            style = TextStyle(
                                color = Color.Black
                            )
                        )
                    }
                }

                // Adds one lazy item per result, and each item pairs its ScoreItemView with a
                // yellow Divider, so the last result is also followed by a divider.
                tablosu.value?.sonuclar?.forEach {
                    item {
                        ScoreItemView(
                            sonuc = it
                        )
                        Divider(
                            color = Color.Yellow
                        )
                    }
                }

                item {
                    Text(
                        text = String.format("%.2f", tablosu.value?.toplamPuan ?: 0.0)+" puan",
                        modifier = Modifier.padding(16.dp),
                        fontSize = 32.sp,
                        fontWeight = FontWeight.SemiBold,
                        style = TextStyle(
                            color = Color.Black
                        )
                    )
                }

            }

        }

    }


    // Reads currentUser only once, at launch. If the user or guid is null at that moment, no
    // results are requested and the table stays empty until the screen is recomposed from scratch.
    LaunchedEffect(Unit) {
        val user = viewModel.currentUser.value
        if (user != null) {
            user.guid?.let {
                viewModel.yarismaSonuc(
                    guid = it
                )
            }
        }
    }

}
