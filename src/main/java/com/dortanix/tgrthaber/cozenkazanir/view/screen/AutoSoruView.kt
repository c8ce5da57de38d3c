package com.dortanix.tgrthaber.cozenkazanir.view.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.cozenkazanir.model.User
import com.dortanix.tgrthaber.cozenkazanir.view.item.SoruButton
import com.dortanix.tgrthaber.cozenkazanir.view.item.SureDolduAlertView
import com.dortanix.tgrthaber.cozenkazanir.view.item.YarısmaStatusView
import com.dortanix.tgrthaber.cozenkazanir.viewModel.AutoCozenKazanirViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The auto contest's current question, as SoruView shows the live one: the countdown, the points
 * and the four options; an answer (or the time-out) records the question number and shows the
 * next-question status until the polling brings the next one.
 */
@Composable
fun AutoSoruView(viewModel: AutoCozenKazanirViewModel, user: User?) {
    val soruResponse by viewModel.soruResponse.collectAsState()
    val time by viewModel.time.collectAsState()
    val isTimeOutPresented by viewModel.isTimeOutPresented.collectAsState()
    val isNextQuestionAlertPresented by viewModel.isNextQuestionAlertPresented.collectAsState()
    val scope = rememberCoroutineScope()

    // Keyed on the question number, so the check reruns only when sira changes; null is a key too.
    LaunchedEffect(soruResponse?.sira) {
        viewModel.autoCheckQuestionStatus(soruResponse?.sira)
    }

    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            item {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    TimerView(time = time)
                    PointsView(points = soruResponse?.puan ?: 0)
                }
            }
            item {
                Text(
                    text = soruResponse?.soru.orEmpty(),
                    modifier = Modifier.fillMaxWidth().background(Color.White).padding(16.dp),
                    color = Color.Black,
                    fontSize = 18.sp
                )
            }
            // A null option gets no button, but labels stay tied to slots: with secenek2 null, the
            // third option is still "C".
            listOf(
                soruResponse?.secenek1 to "A",
                soruResponse?.secenek2 to "B",
                soruResponse?.secenek3 to "C",
                soruResponse?.secenek4 to "D"
            ).forEach { (option, optionLabel) ->
                if (option != null) {
                    item {
                        SoruButton(optionLabel, option) {
                            viewModel.stopTimer()
                            // Without a user guid nothing is sent, yet the status alert and the
                            // saved number still follow.
                            user?.guid?.let { guid ->
                                scope.launch { viewModel.sendAutoCoktanSecmeli(guid, optionLabel) }
                            }
                            viewModel.setIsNextQuestionAlertPresented(true)
                            // With no question loaded, 0 is saved here.
                            viewModel.saveAutoSoruNumber(soruResponse?.sira ?: 0)
                        }
                    }
                }
            }
        }
        if (isTimeOutPresented) {
            SureDolduAlertView()
            // Keyed on Unit, so it runs once each time the time-out alert appears.
            LaunchedEffect(Unit) {
                viewModel.saveAutoSoruNumber(soruResponse?.sira)
                delay(2000)
                // Clearing the time-out removes this effect at the next recomposition; keep the
                // steps after it free of suspension, or they may be cancelled.
                viewModel.setIsTimeOutPresented(false)
                viewModel.setIsNextQuestionAlertPresented(true)
            }
        }
        // Drawn after the time-out alert, so it covers it if both show.
        if (isNextQuestionAlertPresented) {
            YarısmaStatusView(R.drawable.wait, soruResponse?.ozel_reklam)
        }
    }

    // Leaving the screen stops the timer, whatever state the question was in.
    DisposableEffect(Unit) {
        onDispose { viewModel.stopTimer() }
    }
}
