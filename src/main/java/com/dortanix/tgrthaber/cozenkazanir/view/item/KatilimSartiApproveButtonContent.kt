/*
 * Holds the participation-terms approve label: plain black text with no background or padding of
 * its own.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.item

import androidx.compose.material.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val KatilimSartiApproveButtonContent: @Composable RowScope.() -> Unit = {
    Text("Okudum Onaylıyorum", color = Color.Black)
}
