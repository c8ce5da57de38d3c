package app.common.ui

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView

/**
 * The WebView of an embedded page at [url]: JavaScript on, links reported to a LinkInterceptor,
 * navigation decided by MainContentWebViewClient.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
fun ArticleCardUpdater(context: Context, url: String): WebView {
    val interceptor = LinkInterceptor(context)
    return WebView(context).apply {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        addJavascriptInterface(interceptor, "AndroidJSInterface")
        webViewClient = MainContentWebViewClient(interceptor, url)
    }
}
