package com.dortanix.tgrthaber.cozenkazanir.view.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsLoginViewKt {
    /**
     * Button label. It runs in RowScope so it can sit directly inside a button's row, drawn white
     * on the button background.
     */
    public val lambda_1: @Composable RowScope.() -> Unit = {
        Text(text = "Tamam", color = Color.White, style = MaterialTheme.typography.button)
    }
}
