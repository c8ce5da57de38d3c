/*
 * Holds the code-entry send label, white 22 sp "Gönder" text without the 4 dp padding the e-mail
 * and SMS send labels add.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.item

import androidx.compose.material.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal val KodSendButtonContent: @Composable RowScope.() -> Unit = {
    Text("Gönder", color = Color.White, fontSize = 22.sp)
}
