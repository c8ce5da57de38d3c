/*
 * Provides the code-entry title, "Kod Girişi", in bold black 22 sp so it stands out from the body
 * text.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.item

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal val KodTitle: @Composable () -> Unit = {
    Text("Kod Girişi", color = Color.Black, fontSize = 22.sp, fontWeight = FontWeight.Bold)
}
