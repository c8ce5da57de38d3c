/*
 * Renders a full-screen rules page. It picks an icon from the section title and draws a cropped
 * background image. Over it, a centered, vertically scrolling column stacks a web view, the icon,
 * and a white card holding the content text.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.screen

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.common.ui.WebViewWithJavaScript
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.cozenkazanir.view.item.KatilimSartiView

/**
 * Shows one section: `alan` selects the icon, and `icerik` is the text passed to
 * `KatilimSartiView`.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun RulesScreen(
    alan: String,
    icerik: String,
    navController: NavController

) {

    var ikon: Int
    // Matching uses exact string equality. "Katılım Koşulları" gives the `odul` drawable and
    // "Nasıl Oynanır" gives `nasil_oynanir`. Any other title, including an empty one, takes the
    // `else` branch's literal id.
    when (alan) {
        "Katılım Koşulları" -> ikon = R.drawable.odul
        "Nasıl Oynanır" -> ikon = R.drawable.nasil_oynanir
        else -> ikon = 2131231172
    }


    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        // This is drawn first, so it sits beneath the column. `Crop` fills the box and trims
        // whatever overflows.
        GlideImage(
            model = R.drawable.arkaplan,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // `verticalScroll` lets long content scroll instead of being cut off at the screen height.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            WebViewWithJavaScript()

            // The icon is loaded through Glide using the resource id chosen above.
            GlideImage(
                model = ikon,
                contentDescription = null,
                modifier = Modifier.padding(top = 24.dp)
            )

            // The first padding is the margin outside the white area. The second keeps the text
            // 24dp inside it.
            Column(
                modifier = Modifier
                    .padding(24.dp)
                    .background(Color.White)
                    .padding(24.dp)
                    .clip(RoundedCornerShape(24f.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                KatilimSartiView(icerik)
            }

        }
    }


}
