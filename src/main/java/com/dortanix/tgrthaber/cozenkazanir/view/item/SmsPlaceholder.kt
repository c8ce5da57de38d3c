/*
 * Provides the phone input hint: a black mask of a +90 mobile number, including a trailing space.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.item

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val SmsPlaceholder: @Composable () -> Unit = {
    Text("( +90) 5xx xxx xx xx ", color = Color.Black)
}
