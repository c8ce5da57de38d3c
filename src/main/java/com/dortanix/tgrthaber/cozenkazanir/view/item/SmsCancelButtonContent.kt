/*
 * Holds the SMS flow's cancel label, a red "İptal" Text on a white backing.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The white background fills only the text's bounds, not the whole button area.
 */
internal val SmsCancelButtonContent: @Composable RowScope.() -> Unit = {
    Text("İptal", Modifier.background(Color.White), color = Color.Red)
}
