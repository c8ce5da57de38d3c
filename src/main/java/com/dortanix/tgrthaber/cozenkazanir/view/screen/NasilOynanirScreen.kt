package com.dortanix.tgrthaber.cozenkazanir.view.screen

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.cozenkazanir.view.item.KatilimSartiView
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel

@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun NasilOynanirScreen(viewModel: CozenKazanirViewModel, navController: NavController){

    Box (
        modifier = Modifier
            .fillMaxSize()
    ) {

        Image(
            painter = painterResource(id = R.drawable.body_bg),
            contentScale = ContentScale.Crop,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
        )

        // Scrolling keeps long participation terms reachable on short screens.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {


            Image(
                painter = painterResource(R.drawable.nasil_oynanir),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 24.dp),
            )

            // The outer padding acts as a margin around the white box, and the inner padding
            // spaces the content inside it. The clip only affects what is drawn after it, not the
            // background drawn before it.
            Column(
                modifier = Modifier
                    .padding(24.dp)
                    .background(
                        color = Color.White
                    )
                    .padding(24.dp)
                    .clip(RoundedCornerShape(24.dp))
            ) {

                // Reading .value directly during composition is what the lint suppression on this
                // function covers.
                val katilimSartix = viewModel.katilimSarti.value
                if (katilimSartix != null) {
                    // Only the second entry is shown here. A null, empty or one-element list
                    // renders nothing, and so does an entry whose icerik is null.
                    val katilimSarti = katilimSartix.getOrNull(1)
                    katilimSarti?.let {
                        val content = katilimSarti.icerik
                        content?.let {
                            KatilimSartiView(it)
                        }
                    }
                }
            }

            // The Unit key makes the fetch run once each time this screen enters composition, not
            // on every recomposition. The result arrives through katilimSarti, which is read
            // above.
            LaunchedEffect(key1 = Unit) {
                viewModel.getKatilimSarti()
            }
        }

    }

}
