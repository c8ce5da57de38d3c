/*
 * Shows a modal dialog that asks for a five-digit numeric code and hands it to the caller. The
 * text field keeps only digits and stops at five. The OK button is enabled only when exactly five
 * digits are entered. Confirming passes the code to onClick, then calls onDismiss and clears
 * focus. Cancelling or dismissing from outside only calls onDismiss and clears focus.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortanix.tgrthaber.R

/**
 * The caller decides whether the dialog is shown. It should stop showing it when onDismiss fires,
 * since every exit path calls it.
 */
@Composable
fun KodView(
    onDismiss: () -> Unit,
    onClick: (String) -> Unit,
) {
    // Because the code is held in remember, it starts empty each time the dialog enters
    // composition. It survives recompositions but not re-showing.
    var kod by remember {
        mutableStateOf("")
    }

    // This is recomputed on every recomposition. Input is capped at five digits, so only a full
    // code enables OK; for example, "1234" leaves it disabled.
    val isButtonDisabled = kod.length != 5

    val focusManager = LocalFocusManager.current


    AlertDialog(
        containerColor = Color.White,
        onDismissRequest = {
            onDismiss()
            focusManager.clearFocus()
        }, confirmButton = {
            Button(
                modifier = Modifier.background(Color.Transparent),
                onClick = {
                    if (!isButtonDisabled) {
                        // The code is delivered before the dialog is closed. Clearing focus
                        // afterwards hides the keyboard. The surrounding check repeats the enabled
                        // flag, so the callbacks fire only with five digits.
                        onClick(kod)
                        onDismiss()
                        focusManager.clearFocus()
                    }
                },
                enabled = !isButtonDisabled,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(0XFF37AFE1),
                    contentColor = Color.Transparent
                )
            ) {
                // The button's contentColor is transparent, so the label sets white explicitly to
                // stay visible.
                Text(text =  "OK" , color = Color.White )
            }
        }, dismissButton = {
            Button(
                modifier = Modifier.background(Color.Transparent),
                onClick = {
                    onDismiss()
                    focusManager.clearFocus()
                }, colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Red,
                    contentColor = Color.Transparent
                )
            ) {
                Text( text =  "İPTAL" , color = Color.White)
            }
        }, title = {
            Text(text = "Kod Doğrulama" ,  color = Color.Black)
        }, text = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth()
                    .imePadding()
            ) {
                // Copying the current style keeps its other attributes and only enlarges the font
                // to 32sp.
                val fontStyle = LocalTextStyle.current.copy(
                    fontSize = 32.sp,
                )
                // The number keyboard is only a hint, so the text could still receive other
                // characters; onValueChange filters them.
                val keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number)

                // The background sits between two paddings. The first 8dp is vertical spacing
                // outside the grey area, and the second 8dp is inner space within it.
                val modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                        .background(Color.LightGray)
                        .padding(8.dp)

                // Each change strips non-digits first and then truncates. For example, pasting
                // "12a3456" gives "123456", which is then cut to "12345".
                TextField(
                    value = kod,
                    onValueChange = { input ->
                        kod = input.filter { it.isDigit() }
                            .let { filteredInput ->
                                if (filteredInput.length <= 5)
                                    // take(5) would return a shorter string unchanged, so this
                                    // branch yields the same result as truncating.
                                    filteredInput
                                else
                                    filteredInput.take(5)
                            }
                    }, label = {
                        Text("Enter pin")
                    }, singleLine = true,
                    modifier = modifier ,
                    textStyle = fontStyle,
                    keyboardOptions = keyboardOptions,
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.LightGray,
                        focusedIndicatorColor = colorResource(R.color.basarili),
                        unfocusedIndicatorColor = colorResource(R.color.basarili)
                    )
                )

            }
        }, shape = RoundedCornerShape(10.dp)
    )
}
