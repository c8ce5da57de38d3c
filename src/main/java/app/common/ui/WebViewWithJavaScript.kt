package app.common.ui

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The hidden web view of WebViewLambda.webViewFactory, reloaded by pageReadyHandler when
 * SampleItemProvider.shouldLoadPage is set.
 */
@Composable
fun WebViewWithJavaScript() {
    AndroidView(
        factory = { WebViewLambda.webViewFactory(it) as WebView },
        update = { WebViewLambda.pageReadyHandler(it) }
    )
}
