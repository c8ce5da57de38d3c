package com.dortanix.tgrthaber.cozenkazanir.view.item

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel
import kotlinx.coroutines.launch

/**
 * Phone number sign-in: the number, the participation terms to approve, then the code sent by SMS.
 */
@Composable
fun SmsView(viewModel: CozenKazanirViewModel) {
    // Kept with remember, not rememberSaveable, so the number is lost when the activity is
    // recreated.
    val telNo = remember { mutableStateOf("") }
    // Non-digits are dropped on each change, so "+90 532" becomes "90532"; send and verify read
    // the filtered number.
    CodeSignInForm(
        telNo.value, { telNo.value = it.filter { c -> c.isDigit() } }, SmsPlaceholder, KeyboardType.Phone, SmsSendButtonContent, viewModel,
        send = { viewModel.sendSmsPassword(telNo.value) },
        verify = { kod -> viewModel.verifySmsCode(telNo.value, kod) }
    )
}

/**
 * The sign-in form that SMS and e-mail share: the field, the button that shows the participation
 * terms; approved, [send] asks for a code, and the code entered goes to [verify].
 */
@Composable
internal fun CodeSignInForm(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: @Composable () -> Unit,
    keyboardType: KeyboardType,
    buttonContent: @Composable RowScope.() -> Unit,
    viewModel: CozenKazanirViewModel,
    send: suspend () -> Unit,
    verify: suspend (String) -> Unit,
) {
    val showKatilimSarti = remember { mutableStateOf(false) }
    val katilimSartiList = viewModel.katilimSarti.collectAsState()
    val showKod = viewModel.showKod.collectAsState()
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxWidth().padding(8.dp)) {
        TextField(
            value = value,
            onValueChange = onValueChange,
            placeholder = placeholder,
            singleLine = true,
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = keyboardType),
            colors = TextFieldDefaults.textFieldColors(textColor = Color.Black, backgroundColor = Color.White),
            modifier = Modifier.fillMaxWidth()
        )
        // Only opens the terms; no code is requested until they are approved.
        Button(
            onClick = { showKatilimSarti.value = true },
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.tgrt_blue)),
            content = buttonContent
        )
    }
    // Until the terms list arrives, no dialog is composed, so pressing the button shows nothing.
    katilimSartiList.value?.let {
        // A refusal does nothing; send runs on the composition's scope and is cancelled if the
        // form leaves.
        KatilimSartiAlertView(it, showKatilimSarti.value, { showKatilimSarti.value = false }) { onay ->
            if (onay) scope.launch { send() }
        }
    }
    // Driven by the ViewModel's showKod; dismissing the dialog clears it there.
    if (showKod.value) {
        KodView(onDismiss = { viewModel.setShowKod(false) }) { kod ->
            scope.launch { verify(kod) }
        }
    }
}
