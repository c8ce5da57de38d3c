/*
 * Supplies function objects chosen by an integer id: id 0 builds a configured WebView from a
 * Context, and every other id returns Unit without touching its argument. The companion exposes
 * these as typed values for use as a Compose view factory and as semantics blocks.
 */
package app.ui.components

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.common.ui.HookWebViewClient

class ViewFactoryLambda(private val id: Int) : Function1<Any, Any> {
	override fun invoke(input: Any): Any = when (id) {
		0 -> {
			// The input must be a Context; any other type makes this cast throw
			// ClassCastException.
			val webView = WebView(input as Context)
			val webSettings = webView.settings
			webSettings.javaScriptEnabled = true
			webSettings.allowContentAccess = true
			webSettings.databaseEnabled = true
			webSettings.domStorageEnabled = true
			webSettings.javaScriptCanOpenWindowsAutomatically = true
			webSettings.loadsImagesAutomatically = true
			webSettings.setSupportZoom(false)
			// Every page load goes to the network rather than the WebView cache.
			webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
			webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
			webSettings.userAgentString =
				"Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Mobile Safari/537.36"
			webView.webChromeClient = WebChromeClient()
			webView.webViewClient = HookWebViewClient(1)
			webView
		}
		1 -> {}
		else -> {}
	}

	companion object {
		/**
		 * These casts are unchecked; webViewFactory works because id 0 returns a WebView, and the
		 * two semantics values leave their receiver unchanged.
		 */
		val webViewFactory: Function1<Context, WebView> =
			ViewFactoryLambda(0) as Function1<Context, WebView>
		val semanticsClearer: Function1<SemanticsPropertyReceiver, Unit> =
			ViewFactoryLambda(1) as Function1<SemanticsPropertyReceiver, Unit>
		val semanticsNoop: Function1<SemanticsPropertyReceiver, Unit> =
			ViewFactoryLambda(2) as Function1<SemanticsPropertyReceiver, Unit>
	}
}
