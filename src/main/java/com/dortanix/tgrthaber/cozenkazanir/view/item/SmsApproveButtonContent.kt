/*
 * Holds the SMS flow's approve label, a blue Text on a white backing.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Alpha 0.5f gives a half-transparent blue, lighter than the opaque blue of the e-mail and Google
 * approve labels.
 */
internal val SmsApproveButtonContent: @Composable RowScope.() -> Unit = {
    Text("Okudum Onaylıyorum", Modifier.background(Color.White), color = Color.Blue.copy(alpha = 0.5f))
}
