/*
 * Draws one question inside a lazy list. It shows the question's images, a row with the countdown
 * and the points, and then an answer area. The answer area is a numeric field for live questions
 * or four lettered options otherwise. The caller owns all state, and this item reads it through
 * State holders. Sending a live answer runs its steps in a fixed order inside one launched
 * coroutine: stop the timer, post the answer, save the question number, clear the field, raise the
 * next-question alert and hide the keyboard.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package com.dortanix.tgrthaber.cozenkazanir.view.screen

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.cozenkazanir.model.SoruResponse
import com.dortanix.tgrthaber.cozenkazanir.model.User
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun LazyItemScope.SoruViewItem(
    editCevap: MutableState<String>,
    viewModel: CozenKazanirViewModel,
    soruResponse: State<SoruResponse?>,
    time: State<Int>,
    scope: CoroutineScope,
    context: Context,
    currentUser: State<User?>,
    isNextQuestionAlertPresented: State<Boolean>
) {
    // Soru görselini göster
    soruResponse.value?.sira?.let { sira ->
        val localContext = LocalContext.current
        // A sira of 0 or null draws no images at all; sira 3 looks for a drawable named "soru_3".
        if (sira != 0) {
            val image = "soru_$sira"
            // getIdentifier returns 0 when no drawable has that name, and that 0 is still handed
            // to Glide as the model.
            val resourceId = localContext.resources.getIdentifier(image, "drawable", localContext.packageName)

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                GlideImage(
                    modifier = Modifier.size(300.dp, 120.dp),
                    model = resourceId,
                    contentDescription = null
                )

                // Fixed image drawn under the numbered one for every non-zero sira.
                GlideImage(
                    model = R.drawable.soru_ic,
                    contentDescription = null,
                    modifier = Modifier.size(300.dp, 120.dp)
                )
            }
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        TimerView(time = time.value)

        // Puan göster
        val puan = soruResponse.value?.puan ?: 0
        // A null response or null puan shows 0 points.
        PointsView(points = puan)
    }

    // Only the exact string "1" picks the live input; a null response or any other value falls
    // through to multiple choice.
    if (soruResponse.value?.canli_soru == "1") {
        LiveQuestionInput(
            editCevap = editCevap.value,
            onEditCevapChange = { newValue ->
                editCevap.value = newValue.filter { it.isDigit() }
            },
            onSend = {
                scope.launch {
                    viewModel.stopTimer()
                    // With no user or guid, nothing is sent, but the save, clear and alert steps
                    // below still run.
                    currentUser.value?.guid?.let { guid ->
                        val cevap = editCevap.value.toIntOrNull() ?: 0
                        viewModel.sendCanliSoru(guid, cevap)
                    }
                    // A missing sira is saved as 0.
                    viewModel.saveSoruNumber(soruResponse.value?.sira ?: 0)
                    editCevap.value = ""
                    viewModel.setIsNextQuestionAlertPresented(true)
                    hideKeyboard(context)
                }
            }
        )
    } else {
        // Each option text is paired with a fixed letter A to D in order, and the texts may be
        // null.
        MultipleChoiceOptions(
            viewModel = viewModel,
            options = listOf(
                soruResponse.value?.secenek1 to "A",
                soruResponse.value?.secenek2 to "B",
                soruResponse.value?.secenek3 to "C",
                soruResponse.value?.secenek4 to "D"
            ),
            isNextQuestionAlertPresented = isNextQuestionAlertPresented.value,
        )
    }
}
