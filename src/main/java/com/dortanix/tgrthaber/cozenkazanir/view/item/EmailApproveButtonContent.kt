/*
 * Holds the e-mail flow's approve label, a single blue Text reading "Okudum Onaylıyorum".
 */
package com.dortanix.tgrthaber.cozenkazanir.view.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The white background fills only the text's own bounds, not the whole button.
 */
internal val EmailApproveButtonContent: @Composable RowScope.() -> Unit = {
    Text("Okudum Onaylıyorum", Modifier.background(Color.White), color = Color.Blue)
}
