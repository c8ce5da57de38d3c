/*
 * Provides the participation-terms title, "Katılım Şartları", in default text styling.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.item

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val KatilimSartiTitle: @Composable () -> Unit = {
    Text("Katılım Şartları")
}
