/*
 * Shows a score table built from the view model's puanTablosu state and reloads that state for the
 * signed-in user. When the screen enters composition, one effect stops both of the view model's
 * timers and another asks for results by the user's guid. A header image sits above a scrolling
 * list that holds an optional name row, one row per result and a closing total. The list redraws
 * whenever the collected state changes.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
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
import com.dortanix.tgrthaber.cozenkazanir.model.User
import com.dortanix.tgrthaber.cozenkazanir.viewModel.AutoCozenKazanirViewModel
import app.common.ui.WebViewWithJavaScript

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun AutoPuanTablosuView(viewModel: AutoCozenKazanirViewModel, currentUser: User?) {
    // Holds null until data arrives, so every read below uses safe calls. While empty, the list
    // shows only the total as zero.
    val puanTablosu = viewModel.puanTablosu.collectAsState()

    // Keyed on Unit, so it runs once each time this screen enters composition and not on
    // recompositions.
    LaunchedEffect(Unit) {
        viewModel.stopTimer()
        viewModel.stopBigTimer()
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            WebViewWithJavaScript()
            GlideImage(
                model = R.drawable.puan_tablosu,
                contentDescription = null,
                modifier = Modifier
                    .size(width = 238.dp, height = 46.dp)
                    .padding()
            )
            // Modifier order matters here. The first 4dp padding is an outer margin outside the
            // white background and silver border. The three paddings after the border add up to
            // 8+16+8 = 32dp of inner inset.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp)
                    .background(Color.White)
                    .border(2.dp, colorResource(R.color.silver))
                    .padding(8.dp)
                    .padding(16.dp)
                    .padding(8.dp),
                horizontalAlignment = Alignment.Start
            ) {

                val uyeAdSoyad = puanTablosu.value?.uyeAdSoyad
                // The name row is added only when the name is non-null.
                uyeAdSoyad?.let { name ->
                    item {
                        Text(
                            text = name,
                            modifier = Modifier.padding(16.dp),
                            fontSize = 24.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontStyle = null,
                            style = TextStyle(color = Color.Black)
                        )
                    }
                }
                val sonuclar = puanTablosu.value?.sonuclar
                // Each result becomes its own lazy item holding the row and its divider, so a
                // divider always scrolls with its row.
                sonuclar?.forEach { sonuc ->
                    item {
                        ScoreItemView(sonuc)
                        Divider(color = Color.Yellow)
                    }
                }

                item {
                    // A missing total falls back to 0.0. For example, 7.5 becomes "7.50 puan".
                    // String.format uses the default locale, so the decimal separator may be a
                    // comma.
                    val toplamPuan = (puanTablosu.value?.toplamPuan ?: 0.0)
                    val formattedPuan = String.format("%.2f", toplamPuan) + " puan";
                    Text(
                        text = formattedPuan,
                        modifier = Modifier.padding(16.dp),
                        fontSize = 32.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontStyle = null,
                        style = TextStyle(color = Color.Black)
                    )
                }

            }
        }

    }
    LaunchedEffect(Unit) {
        // With no user or no guid, no request is made and the table keeps whatever state it
        // already holds.
        currentUser?.guid?.let { viewModel.autoYarismaSonuc(it) }
    }
}
