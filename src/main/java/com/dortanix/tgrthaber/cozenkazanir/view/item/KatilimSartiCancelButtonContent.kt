/*
 * Holds the participation-terms cancel label, white "İptal" text that shows only on a dark button
 * fill.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.item

import androidx.compose.material.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val KatilimSartiCancelButtonContent: @Composable RowScope.() -> Unit = {
    Text("İptal", color = Color.White)
}
