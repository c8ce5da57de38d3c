/*
 * Holds the SMS flow's send button label, a large white "Gönder" Text.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.item

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The 4 dp padding adds room around the 22 sp text, and white text shows only on a darker button
 * fill.
 */
internal val SmsSendButtonContent: @Composable RowScope.() -> Unit = {
    Text("Gönder", Modifier.padding(4.dp), color = Color.White, fontSize = 22.sp)
}
