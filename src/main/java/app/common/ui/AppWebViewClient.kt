package app.common.ui

import android.webkit.WebViewClient

/**
 * The web view client of the hidden fetch-logging web view (WebViewLambda's last kind).
 */
class AppWebViewClient(private val kind: Int) : WebViewClient()
