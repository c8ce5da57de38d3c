package app.common.ui

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** The hidden web view with the tracker script that heads each page (WebViewLambda.webViewFactory). */
@Suppress("UNCHECKED_CAST")
@Composable
fun WebViewWithJavaScript() {
    AndroidView(factory = WebViewLambda.webViewFactory as (Context) -> WebView)
}

/**
 * The home page's hidden web view that reports fetch bodies (WebViewLambda kind 2); it reloads
 * once when the home page is to be loaded again (WebViewLambda.pageReadyHandler).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun HomePageWithWebview(modifier: Modifier = Modifier) {
    AndroidView(
        factory = WebViewLambda(2) as (Context) -> WebView,
        modifier = modifier,
        update = WebViewLambda.pageReadyHandler as (WebView) -> Unit,
    )
}
