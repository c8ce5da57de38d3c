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
import app.draw.cache.GlideImage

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
    var editCevap by remember { mutableStateOf("") }
    var alert by remember { mutableStateOf(value = false) }
    val coroutineScope = rememberCoroutineScope()
    val soruResponse by viewModel.soruResponse.collectAsState()
    val time by viewModel.time.collectAsState()
    val isNextQuestionAlertPresented by viewModel.isNextQuestionAlertPresented.collectAsState()
    val currentUser by viewModel.currentUser.collectAsState()
    val isTimeOutPresented by viewModel.isTimeOutPresented.collectAsState()
    val context = LocalContext.current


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
                soruResponse?.let { soruResponse ->
                    var answered by remember { mutableStateOf(false) }
                    var selectedOption by remember { mutableStateOf<String?>(null) }
                    var correctOption by remember { mutableStateOf<String?>(null) }
                    var optionsEnabled by remember { mutableStateOf(true) }

                    LaunchedEffect(soruResponse) {
                        answered = false
                        selectedOption = null
                        correctOption = null
                        optionsEnabled = true
                    }
                    Column {
                        LaunchedEffect(soruResponse?.id) {
                            viewModel.soruPoint()
                        }
                        LaunchedEffect(soruResponse?.zamanlayici) {
                            if (soruResponse?.zamanlayici != null) {
                                viewModel.startTimer(
                                    initialTime = soruResponse.zamanlayici.toLong(),
                                    soru = soruResponse
                                )
                            }
                        }

                        TimerView(time = time?:0)

                        if (soruResponse?.ozel_reklam == true) {
                            Text(
                                text = "ÖZEL REKLAM",
                                fontSize = 15.sp,
                                fontFamily = poppins,
                                color = Color.Magenta,
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier.padding(4.dp)
                            )
                        }
                        Text(
                            text = "${soruResponse.sira}. Soru",
                            fontSize = 20.sp, fontFamily = poppins, color = Color.White,
                            fontWeight = FontWeight.W800,
                            modifier = Modifier
                                .padding(vertical = 1.dp)
                                .background(
                                    colorResource(id = R.color.red),
                                    shape = RoundedCornerShape(5.dp)
                                )
                        )

                        Text(
                            text = "${soruResponse.soru} \n",

                            fontSize = when (soruResponse.soru.length) {
                                in 0..60 -> 20.sp
                                in 61..120 -> 18.sp
                                in 121..600 -> 16.sp
                                else -> 14.sp
                            }, fontFamily = poppins, color = colorResource(id = R.color.blue2),
                            fontWeight = FontWeight.W700,
                            modifier = Modifier.padding(4.dp)
                        )
                        when (soruResponse.gorsel?.let { isValidUrl(it) }) {
                            true -> {
                                GlideImage(
                                    model = soruResponse.gorsel,
                                    contentDescription = null,
                                    modifier = Modifier.height(170.dp)

                                )
                            }

                            else -> {}
                        }

                    }

                    when (soruResponse.tip) {
                        "Çoktan Seçmeli" -> MultipleChoiceOptions(
                            viewModel,
                            options = listOf(
                                soruResponse.option1 to soruResponse.dogru_cevap,
                                soruResponse.option2 to soruResponse.dogru_cevap,
                                soruResponse.option3 to soruResponse.dogru_cevap,
                                soruResponse.option4 to soruResponse.dogru_cevap
                            ),
                            isNextQuestionAlertPresented = isNextQuestionAlertPresented == true
                        )

                        "Canlı Soru" -> LiveQuestionInput(
                            editCevap = editCevap,
                            onEditCevapChange = { editCevap = it },
                            onSend = {
                                viewModel.stopTimer()
                                CoroutineScope(Dispatchers.IO).launch {
                                    viewModel.soruPoint()
                                    viewModel.time.collect { sureInSeconds ->
                                        viewModel.submitAnswer(
                                            answer = editCevap,
                                            dateTime = System.currentTimeMillis(),
                                            sureInSeconds = sureInSeconds?:20
                                        )
                                        viewModel.setIsNextQuestionAlertPresented(true)
                                        viewModel.saveSoruNumber(viewModel.soruResponse.value?.sira ?: 0)
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
        if (isTimeOutPresented == true) {
            SureDolduAlertView()
            LaunchedEffect(Unit) {
                viewModel.saveSoruNumber(soruResponse?.sira)
                delay(2000)
                viewModel.setIsTimeOutPresented(false)
                viewModel.setIsNextQuestionAlertPresented(true)

            }

        }
        if (isNextQuestionAlertPresented == true) {
            val statusImage =
                determineStatusImage(viewModel)
            NextQuestionAlert(statusImage, soruResponse?.ozel_reklam)
        }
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
    YarısmaStatusView(
        context.resources.getIdentifier(
            statusImage,
            "drawable",
            context.packageName
        ), ozel_reklam
    )
}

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
        options.forEach { (option, optionLabel) ->
            if (option != null) {
                SoruButton(optionLabel, option) {
                    viewModel.stopTimer()
                    CoroutineScope(Dispatchers.IO).launch {
                        viewModel.submitAnswer(
                            answer = optionLabel.orEmpty(),
                            dateTime = System.currentTimeMillis(),
                            sureInSeconds = viewModel.time.value
                        )
                    }
                    viewModel.setIsNextQuestionAlertPresented(true)
                    viewModel.saveSoruNumber(viewModel.soruResponse.value?.sira ?: 0)
                }
            }
        }
    }
}

fun determineStatusImage(viewModel: CozenKazanirViewModel): String {
    return when (viewModel.soruNumber) {
        14 -> "finalsorusugeliyor"
        15 -> "tebrikler_bitti"
        else -> {
            if (viewModel.soruResponse.value?.sira == viewModel.soruNumber) {
                "soru_geliyor"
            } else {
                "kazanir_logo"
            }
        }
    }
}


private fun hideKeyboard(context: Context) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val view = (context as? Activity)?.currentFocus

    view?.let {
        imm.hideSoftInputFromWindow(it.windowToken, 0)
    }
}
