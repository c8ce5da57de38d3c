/*
 * Builds the quiz question screen in Compose: SoruView collects the view model's question, timer,
 * user and alert flows, draws a background image under a scrolling score header and question body,
 * and overlays a time-out alert and a next-question status alert. The overlays chain through view
 * model flags, so a time-out saves the question number, waits two seconds, then gives way to the
 * next-question alert. The input composables hold no state of their own and report answers through
 * callbacks or view model calls. A multiple-choice pick stops the timer, sends the answer on the
 * IO dispatcher and raises the same next-question alert.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.screen

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.cozenkazanir.view.item.SoruButton
import com.dortanix.tgrthaber.cozenkazanir.view.item.SureDolduAlertView
import com.dortanix.tgrthaber.cozenkazanir.view.item.YarısmaStatusView
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun SoruView(viewModel: CozenKazanirViewModel) {
    // The answer text is kept as a MutableState object rather than a delegated value so
    // SoruViewItem can both read and replace it.
    val editCevap = remember { mutableStateOf("") }
    var alert by remember { mutableStateOf(value = false) }
    val coroutineScope = rememberCoroutineScope()
    // Both the State objects and their delegated values are kept: the values drive this
    // composable, and the State objects are handed to SoruViewItem so it reads the latest values
    // itself.
    val soruResponseState = viewModel.soruResponse.collectAsState()
    val soruResponse by soruResponseState
    val timeState = viewModel.time.collectAsState()
    val isNextQuestionAlertPresentedState = viewModel.isNextQuestionAlertPresented.collectAsState()
    val isNextQuestionAlertPresented by isNextQuestionAlertPresentedState
    val currentUserState = viewModel.currentUser.collectAsState()
    val isTimeOutPresented by viewModel.isTimeOutPresented.collectAsState()
    val context = LocalContext.current


    // Keyed on the question's sira, so the status check runs once on entry and again each time a
    // new question number arrives; a null sira is passed through as is.
    LaunchedEffect(soruResponse?.sira) {
        viewModel.checkQuestionStatus(soruResponse?.sira)
    }

    Box(modifier = Modifier.fillMaxSize()) {

        GlideImage(
            model = R.drawable.soru_arka_plan,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Crop

        )
        // Two items: a score header and the question body.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
        ) {
            item {

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier
                            .border(
                                width = 2.dp,
                                color = colorResource(id = R.color.graybook),
                                shape = RoundedCornerShape(8.dp)
                            )
                            .padding(8.dp)
                    ) {
                        // The score text is fixed at zero here; PointsView is the variant that
                        // takes a value.
                        Text(
                            text = "0 Puan",
                            modifier = Modifier
                                .background(Color.White) // Arka planı beyaz yapar
                                .padding(8.dp).padding(8.dp)
                        )
                    }
                }
            }
            item {
                // Receives the state holders and the remembered scope and context rather than
                // plain values.
                SoruViewItem(editCevap, viewModel, soruResponseState, timeState, coroutineScope, context, currentUserState, isNextQuestionAlertPresentedState)
            }
        }
        // While the time-out flag is set, the alert is shown and the effect below runs once for as
        // long as this branch stays composed.
        if (isTimeOutPresented == true) {
            SureDolduAlertView()
            // If this branch leaves composition before the 2000 ms delay ends, the effect is
            // cancelled and neither flag update runs. The number is saved first so
            // determineStatusImage can compare it when the next-question alert appears.
            LaunchedEffect(Unit) {
                viewModel.saveSoruNumber(soruResponse?.sira)
                delay(2000)
                viewModel.setIsTimeOutPresented(false)
                viewModel.setIsNextQuestionAlertPresented(true)

            }

        }
        if (isNextQuestionAlertPresented == true) {
            // The image name is recomputed on every recomposition while the alert is shown, so it
            // follows changes to the saved number and the current question.
            val statusImage =
                determineStatusImage(viewModel)
            NextQuestionAlert(statusImage, soruResponse?.ozel_reklam)
        }
        // Keyed on Unit, so onDispose runs only when SoruView itself leaves composition. It stops
        // the timer and raises the time-out flag.
        DisposableEffect(key1 = Unit) {
            onDispose {
                if (viewModel.time.value!! <= 1 || viewModel.time.value!! > 0) {
                    viewModel.stopTimer()
                    viewModel.setIsTimeOutPresented(true)
                }

            }
        }
    }
}

@Composable
fun NextQuestionAlert(statusImage: String, ozel_reklam: Boolean?) {
    val context = LocalContext.current
    // getIdentifier resolves the drawable by name at runtime and yields 0 when no drawable has
    // that name.
    YarısmaStatusView(
        context.resources.getIdentifier(
            statusImage,
            "drawable",
            context.packageName
        ), ozel_reklam
    )
}

/**
 * Shows the remaining time as a bare number beside an icon, in a box fixed at 50 dp wide.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun TimerView(time: Int) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        GlideImage(
            model = 2131231129,
            contentDescription = null,
            modifier = Modifier.size(50.dp)
        )
        Box(
            modifier = Modifier
                .width(50.dp)
                .border(
                    width = 2.dp,
                    color = colorResource(id = R.color.graybook),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(8.dp)
        ) {
            Text(
                text = "$time",
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(8.dp).padding(8.dp),
                fontSize = 22.sp
            )
        }
    }
}

/**
 * Same layout as TimerView but without a fixed width, so longer scores widen the box.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun PointsView(points: Int) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        GlideImage(
            model = 2131231125,
            contentDescription = null,
            modifier = Modifier.size(50.dp)
        )
        Box(
            modifier = Modifier
                .border(
                    width = 2.dp,
                    color = colorResource(id = R.color.graybook),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(8.dp)
        ) {
            Text(
                text = "$points Puan",
                modifier = Modifier
                    .background(Color.White)
                    .padding(8.dp).padding(8.dp),
                fontSize = 22.sp
            )
        }
    }
}

/**
 * Holds no state: the field shows whatever editCevap the caller passes back, so a change only
 * appears after onEditCevapChange updates it.
 */
@Composable
fun LiveQuestionInput(
    editCevap: String,
    onEditCevapChange: (String) -> Unit,
    onSend: () -> Unit
) {
    val context = LocalContext.current
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier
            .fillMaxWidth()
            .imePadding()
            .padding(24.dp)
    ) {
        // Opens a numeric keyboard whose action key is Send, and the Send action follows the same
        // path as the button below.
        TextField(
            value = editCevap,
            colors = TextFieldDefaults.textFieldColors(
                textColor = Color.Black,
                backgroundColor = Color.White,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Send
            ),
            keyboardActions = KeyboardActions(onSend = {
                if (editCevap.isNotEmpty() || editCevap.isNotBlank()) {
                    // The answer goes out before the keyboard is hidden. Both run only when the
                    // field holds at least one character.
                    onSend()
                    hideKeyboard(context)
                }
            }),
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .background(Color.White),
            onValueChange = { newValue ->
                // Answers longer than 10 characters are ignored
                if (newValue.length <= 10) {
                    // A rejected value is never forwarded, so typing an 11th character leaves the
                    // field at its previous 10.
                    onEditCevapChange(newValue)
                }
            },
            label = { Text(text = "Cevabınız") },
            maxLines = 1
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 2.dp,
                    color = colorResource(id = R.color.graybook),
                    shape = RoundedCornerShape(8.dp)
                )
        ) {
            // Container and content colors are both white, so the label sets black explicitly to
            // stay visible.
            Button(
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = Color.White
                ),
                shape = RoundedCornerShape(8.dp),
                enabled = editCevap.isNotEmpty() || editCevap.isNotBlank(),
                onClick = {
                    onSend()
                    hideKeyboard(context)
                }
            ) {
                Text(text = "Gönder", color = Color.Black)
            }
        }
    }
}

@Composable
fun MultipleChoiceOptions(
    viewModel: CozenKazanirViewModel,
    options: List<Pair<String?, String?>>,
    isNextQuestionAlertPresented: Boolean
) {
    Column {
        // Each pair is (option, label); a pair with a null option draws no button.
        options.forEach { (option, optionLabel) ->
            if (option != null) {
                // The label, not the option text, is what gets sent as the answer; a null label
                // becomes an empty string.
                SoruButton(optionLabel.orEmpty(), option) {
                    // The timer is stopped before anything else so it cannot run out while the
                    // answer is in flight.
                    viewModel.stopTimer()
                    // The send runs in a new scope on the IO dispatcher that is not tied to this
                    // composable, so leaving the screen does not cancel it.
                    CoroutineScope(Dispatchers.IO).launch {
                        sendMultipleChoiceAnswer(viewModel, optionLabel.orEmpty())
                    }
                    viewModel.setIsNextQuestionAlertPresented(true)
                    // A missing question saves 0 as the question number.
                    viewModel.saveSoruNumber(viewModel.soruResponse.value?.sira ?: 0)
                }
            }
        }
    }
}

/**
 * Chooses the alert drawable name from the saved question number. For example, 14 gives
 * "finalsorusugeliyor" and 15 gives "tebrikler_bitti".
 */
fun determineStatusImage(viewModel: CozenKazanirViewModel): String {
    return when (viewModel.getSoruNumber()) {
        14 -> "finalsorusugeliyor"
        15 -> "tebrikler_bitti"
        else -> {
            // For any other saved number, the name is "soru_geliyor" when it equals the current
            // question's sira, and "kazanir_logo" otherwise. For example, saved 5 with sira 5
            // gives "soru_geliyor", and saved 5 with sira 6 gives "kazanir_logo".
            if (viewModel.soruResponse.value?.sira == viewModel.getSoruNumber()) {
                "soru_geliyor"
            } else {
                "kazanir_logo"
            }
        }
    }
}


/**
 * The keyboard is hidden only when the context is an Activity with a focused view; otherwise the
 * call does nothing.
 */
internal fun hideKeyboard(context: Context) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val view = (context as? Activity)?.currentFocus

    view?.let {
        // Passing 0 as the flags hides the keyboard without any extra conditions.
        imm.hideSoftInputFromWindow(it.windowToken, 0)
    }
}
