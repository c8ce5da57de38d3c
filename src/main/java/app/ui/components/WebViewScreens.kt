/*
 * Shows a URL in an embedded WebView. On entry it runs MavikadinCheckAction on the url, passing
 * the caller's callback. When the composable leaves composition, it sends false to that same
 * callback.
 */
package app.ui.components

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.components.MavikadinCheckAction

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewCommon(url: String, modifier: Modifier = Modifier, containMaviKadin: (Boolean) -> Unit) {
    // The constant key makes this run once per entry into composition, so a later change of url
    // does not repeat the check.
    LaunchedEffect(true) {
        MavikadinCheckAction(keyword = url, callback = containMaviKadin)()
    }
    DisposableEffect(true) {
        onDispose {
            containMaviKadin(false)
        }
    }
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // A plain WebViewClient keeps link navigation inside this view instead of handing
                // it to an external browser.
                webViewClient = WebViewClient()
            }
        }, modifier = modifier
    ) { view ->
        view.loadUrl(url)
    }
}
