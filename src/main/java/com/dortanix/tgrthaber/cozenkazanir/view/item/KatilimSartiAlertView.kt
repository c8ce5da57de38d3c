/*
 * Shows a modal dialog of participation terms and reports the user's answer. The caller controls
 * visibility through showDialog. Either button first passes its choice to onay (true to accept,
 * false to decline), then calls onDismissRequest so the caller can hide the dialog. Only the first
 * list entry's content is rendered, through KatilimSartiView.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.dortanix.tgrthaber.cozenkazanir.model.KatilimSarti

@Composable
fun KatilimSartiAlertView(katilimSartiList: List<KatilimSarti>, showDialog: Boolean, onDismissRequest: () -> Unit, onay: (islem: Boolean) -> Unit) {
    // When showDialog is false nothing is composed, so the dialog disappears as soon as the caller
    // clears the flag.
    if (showDialog) {
        // Turning off the platform default width lets the dialog size itself instead of using the
        // fixed platform width.
        val dialogProperties = DialogProperties(
            usePlatformDefaultWidth = false
        )
        // Dismissing by tapping outside or pressing back calls only onDismissRequest, so onay is
        // not invoked then.
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = {
                Button(
                    onClick = {
                        onay(true)
                        onDismissRequest()
                    }
                ) {
                    Text(
                        text = "Onaylıyorum",
                        fontSize = 13.sp,
                        color = Color.White
                    )
                }
            },
            dismissButton = {
                Button(
                    onClick = {
                        onay(false)
                        onDismissRequest()
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Red
                    )
                ) {
                    Text(
                        text = "Onaylamıyorum",
                        fontSize = 13.sp
                    )
                }
            },
            title = {
                Text(
                    "Katılım Şartları",
                    fontSize = 17.sp
                )
            },
            text = {
                LazyColumn(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    item {
                        // Reads index 0, so the list needs at least one element; a null icerik
                        // leaves the body empty.
                        katilimSartiList[0].icerik?.let { KatilimSartiView(it) }
                    }
                }
            },
            properties = dialogProperties
        )
    }
}
