package com.dortanix.tgrthaber.cozenkazanir.view.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.common.ui.WebViewWithJavaScript

internal object ComposableSingletonsLoginViewKt4 {
    /**
     * A single lazy-list item that hosts a web view with JavaScript enabled.
     */
    public val lambda_4: @Composable LazyItemScope.() -> Unit = {
        WebViewWithJavaScript()
    }
}
