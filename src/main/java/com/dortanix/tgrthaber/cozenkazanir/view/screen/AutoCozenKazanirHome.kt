/*
 * Shows the automatic quiz screen: a full-screen cropped background image, with a status view on
 * top that is chosen by the state string in the latest question response. When the screen is first
 * composed, it starts the quiz view model's big timer with the shared guid. When the screen leaves
 * composition, it stops both timers. The user and the response are collected as Compose state, so
 * any new value recomposes the screen and can switch the view.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package com.dortanix.tgrthaber.cozenkazanir.view.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.navigation.NavController

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.cozenkazanir.view.item.YarısmaStatusView
import com.dortanix.tgrthaber.cozenkazanir.viewModel.AutoCozenKazanirViewModel
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel

@Composable
fun AutoCozenKazanirHome(
    viewModel:CozenKazanirViewModel,
    autoCozenKazanirViewModel: AutoCozenKazanirViewModel,
    navController: NavController
) {
    val currentUser = viewModel.currentUser.collectAsState()
    val soruResponse = autoCozenKazanirViewModel.soruResponse.collectAsState()

    // Keyed on Unit, so this runs once per entry into composition and not on each recomposition.
    // If guid is null, no timer starts.
    LaunchedEffect(Unit){
        viewModel.guid.value?.let {
            autoCozenKazanirViewModel.startBigTimer(it)
        }
    }


    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        GlideImage(
            model = R.drawable.bg_cozenkazanir,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // A null response, or any durum value not listed below, falls to the else branch.
        when(soruResponse.value?.durum){
            "Soru"->{
                AutoSoruView(
                    viewModel = autoCozenKazanirViewModel,
                    user = currentUser.value,
                )
            }

            "Başlamak Üzere"->{
                YarısmaStatusView(R.drawable.yzbasla, soruResponse.value?.ozel_reklam)
            }

            "Bitti"->{
                AutoPuanTablosuView(
                    viewModel = autoCozenKazanirViewModel,
                    currentUser = currentUser.value
                )
            }

            "Soru Bekleniyor"->{
                YarısmaStatusView(R.drawable.wait, soruResponse.value?.ozel_reklam)
            }

            "Cookie Reset"->{
                YarısmaStatusView(R.drawable.wait, soruResponse.value?.ozel_reklam)
                // This runs in the composable body, so it repeats on every recomposition while
                // durum stays "Cookie Reset", writing 0 each time.
                autoCozenKazanirViewModel.saveAutoSoruNumber(0)
            }

            else->{
                YarısmaStatusView(R.drawable.checkvalid, soruResponse.value?.ozel_reklam)
            }
        }
    }

    // Pairs with the LaunchedEffect above, so the timers stop when this screen leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            autoCozenKazanirViewModel.stopAutoBigTimer()
            autoCozenKazanirViewModel.stopTimer()
        }
    }
}
