/*
 * Provides a lazy-list item extension that renders only a WebViewWithJavaScript composable.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.common.ui.WebViewWithJavaScript

internal object IntroViewLambda1 {
    @Composable
    operator fun LazyItemScope.invoke() = WebViewWithJavaScript()
}
