/*
 * Holds the code-entry cancel label, white 22 sp "İptal" text sized to match the code send label.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.item

import androidx.compose.material.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal val KodCancelButtonContent: @Composable RowScope.() -> Unit = {
    Text("İptal", color = Color.White, fontSize = 22.sp)
}
