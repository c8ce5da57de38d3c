package app.common.ui

import android.content.Context
import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.core.net.toUri

/**
 * Decides which addresses belong to an embedded page and receives the links its script reports
 * (as "AndroidJSInterface"); those leave the app through MainContentWebViewClient.openExternally.
 */
class LinkInterceptor(private val context: Context) {

    /** The same page: same host and path, whatever the query or fragment. */
    fun isSamePage(mainUrl: String, url: String): Boolean {
        val main = Uri.parse(mainUrl)
        val other = Uri.parse(url)
        return main.host == other.host && main.path?.trimEnd('/') == other.path?.trimEnd('/')
    }

    @JavascriptInterface
    fun handleLinkClicked(url: String) {
        MainContentWebViewClient.openExternally(context, url.toUri())
    }
}
