/*
 * Renders the contest home screen, choosing a view from the view model's flows. On first
 * composition a one-time effect checks sign-in, sends the user to the CozenKazanir route when not
 * signed in or without a guid, flags a profile edit when the name is empty, and asks whether this
 * guid has already participated. A participation result of true pins the screen to a
 * score-calculating status. Otherwise the big timer starts and the screen follows the response's
 * durum string. Leaving the composition stops both timers.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.cozenkazanir.model.SoruResponse
import com.dortanix.tgrthaber.cozenkazanir.model.User
import com.dortanix.tgrthaber.cozenkazanir.view.item.YarısmaStatusView
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel
import com.dortanix.tgrthaber.presentation.navgraph.CKEditUser
import com.dortanix.tgrthaber.presentation.navgraph.CozenKazanir

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

import com.google.accompanist.systemuicontroller.SystemUiController

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CozenKazanirHome(
    viewModel: CozenKazanirViewModel,
    navController: NavController,
    systemUiController: SystemUiController,
) {

    // Set by the start-up effect when the signed-in user's ad_soyad is null or empty. It is read
    // after the layout to navigate to CKEditUser.
    val editUserView = remember{
        mutableStateOf(false)
    }

    // Becomes true once checkParticipation returns true for the current guid. It then overrides
    // every durum-based view below.
    val isTopic = remember {
        mutableStateOf(false)
    }

    // Each flow is collected as Compose state, so a new emission recomposes the screen and can
    // switch the view shown.
    val currentUser: User? by viewModel.currentUser.collectAsState()
    val soruResponse : SoruResponse? by viewModel.soruResponse.collectAsState()
    val isSignedIn: Boolean by viewModel.isSignedIn.collectAsState()
    val guidListener: String? by viewModel.guid.collectAsState()

    // Keyed on Unit, so it runs once when the screen enters the composition and is not restarted
    // by recomposition.
    LaunchedEffect(Unit) {
        viewModel.checkSignInStatus()
        if(isSignedIn && guidListener != null){
            if (currentUser?.ad_soyad.isNullOrEmpty()) {
                editUserView.value = true
            }
        }else{
            navController.navigate(CozenKazanir)
        }

        // Reads the guid flow directly. With a null guid the participation check is skipped, so
        // isTopic stays false and the big timer is not started here.
        viewModel.guid.value?.let { guid ->
            val result = viewModel.checkParticipation(guid)
            isTopic.value = result
            if(!result){
                viewModel.startBigTimer()
            }
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = androidx.compose.ui.Alignment.TopStart
    ) {
        // Background image
        GlideImage(
            model = R.drawable.logo,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = androidx.compose.ui.layout.ContentScale.Crop
        )

        if (isTopic.value) {
            YarısmaStatusView(
                statusImage = R.drawable.puan_hesaplaniyor,
                ozel_reklam = soruResponse?.ozel_reklam,
            )
            // Called during composition, so it repeats on every recomposition while isTopic is
            // true.
            viewModel.stopBigTimer()
        } else{
            // Matches exact status strings. A null response or any unlisted value falls through to
            // IntroView.
            when(soruResponse?.durum){
                "Bitti" ->{
                    PuanTablosuView(
                        viewModel = viewModel,
                    )
                }
                "Soru" ->{
                    SoruView(
                        viewModel = viewModel,
                    )
                }
                "Soru Bekleniyor" ->{
                    YarısmaStatusView(
                        statusImage = R.drawable.wait_to_question,
                        ozel_reklam = soruResponse?.ozel_reklam,
                    )

                }
                "Başlamak Üzere" ->{
                    YarısmaStatusView(
                        statusImage = R.drawable.knowledge,
                        ozel_reklam = soruResponse?.ozel_reklam,
                    )
                }
                "Cookie Reset" ->{
                    YarısmaStatusView(
                        statusImage = R.drawable.error_icon,
                        ozel_reklam = soruResponse?.ozel_reklam,
                    )
                    // Called during composition, so every recomposition in this state saves the
                    // question number as 0 again.
                    viewModel.saveSoruNumber(0)
                }
                else ->{
                    IntroView(
                        viewModel = viewModel,
                        navController = navController,
                    )
                }
            }
        }

    }

    // Navigation is triggered from composition. Clearing the flag right after keeps later
    // recompositions from navigating again.
    if(editUserView.value){
        navController.navigate(CKEditUser)
        editUserView.value = false
    }

    // Stop the timers when the screen leaves the composition
    DisposableEffect(Unit) {
        onDispose {
            viewModel.stopBigTimer()
            viewModel.stopTimer()
        }
    }

}
