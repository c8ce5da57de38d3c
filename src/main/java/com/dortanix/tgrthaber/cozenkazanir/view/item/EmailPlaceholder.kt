/*
 * Provides the e-mail input's hint: black text asking the user to enter an address.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.item

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val EmailPlaceholder: @Composable () -> Unit = {
    Text("E-posta adresinizi giriniz", color = Color.Black)
}
