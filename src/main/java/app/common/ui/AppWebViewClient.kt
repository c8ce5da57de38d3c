package app.common.ui

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The client of the hidden web views: when a page finishes it wraps the page's fetch so that each
 * answer is handed to FetchLogBridge ("AndroidInterface").
 */
class AppWebViewClient(kind: Int) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        view?.evaluateJavascript(
            "(function(){ if (window.__fetchHooked) return; window.__fetchHooked = true; var f = window.fetch;" +
                " window.fetch = function(input, init){ return f.apply(this, arguments).then(function(r){" +
                " r.clone().text().then(function(body){ AndroidInterface.onFetchBody(JSON.stringify({" +
                " url: r.url, method: (init && init.method) || 'GET', status: r.status," +
                " requestBody: (init && init.body) || '', responseBody: body })); }); return r; }); }; })();",
            null
        )
    }
}
