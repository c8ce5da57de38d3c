/*
 * Keeps a WebView on one page and sends every other navigation to an external app. Both
 * shouldOverrideUrlLoading overloads ask the LinkInterceptor whether the target is the same page
 * as mainUrl. If it is, the WebView loads it; if not, openExternally fires an ACTION_VIEW intent
 * and the load is cancelled. When a matching page finishes, onPageFinished injects a script that
 * hides page chrome, pauses videos and routes link clicks to a JavaScript interface. Other
 * finished pages are only logged.
 */
package app.common.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri

/**
 * mainUrl is the one page allowed to load inside the WebView. Every decision here goes through
 * matcher.isSamePage(mainUrl, candidate), so that comparison alone sets which URLs stay inside and
 * which leave.
 */
class MainContentWebViewClient(
    private val matcher: LinkInterceptor,
    private val mainUrl: String,
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Log.d("WebViewClient", "onPageStarted: $url")
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Log.d("WebViewClient", "onPageFinished for URL: $url. Main Composable URL: $mainUrl")

        // A null url counts as not main content, so no script is injected for it.
        val isMainContent = url != null && matcher.isSamePage(mainUrl, url)

        if (isMainContent) {
            Log.d("WebViewJS", "Injecting JS for main content: $url")
            // The script appends a style element that hides banner, navigation bar, complementary,
            // dialog and top-level layer elements, and it widens the primary column. It strips
            // autoplay and pauses videos at once and then every 500 ms. The interval stops after
            // 20 checks, so 20 × 500 ms is about ten seconds. It first clears any interval an
            // earlier injection left in window.myVideoCheckInterval. The null callback discards
            // the script's result.
            view?.evaluateJavascript(
                """(function() {
    // 1. CSS ile istenmeyen elementleri gizle
    const style = document.createElement('style');
    style.type = 'text/css';
    const cssToInject = `
        header[role="banner"], 
        div[data-testid="TopNavBar"], 
        div[data-testid="BottomBar"],
        aside[role="complementary"],
        div[aria-modal="true"], 
        div[role="dialog"],
        body > div[id^="layers"] { /* Tüm layer'ları gizle */
            display: none !important;
            visibility: hidden !important;
        }
        /* Ana içerik sütununu genişletme (eğer varsa) */
        div[data-testid="primaryColumn"] {
             max-width: 100% !important;
             margin: 0 !important;
             padding: 0 !important;
        }
        /* Sayfa scrollbar'ını zorla (bazen twitter gizler) */
        /* body { overflow-y: scroll !important; } */
    `;
    style.appendChild(document.createTextNode(cssToInject));
    document.head.appendChild(style);
    console.log('CSS Hider Injected.');

    // 2. Videoları durdur ve autoplay'i kaldır
    function stopAllVideos() {
        var videos = document.querySelectorAll('video');
        for (var i = 0; i < videos.length; i++) {
            if (videos[i].hasAttribute('autoplay')) {
                videos[i].removeAttribute('autoplay');
            }
            videos[i].pause();
        }
        // console.log(videos.length + ' videos processed for pause/no-autoplay.');
    }
        let videoCheckInterval = null;
    const MAX_VIDEO_CHECKS = 20; // Sonsuza kadar gitmesin diye bir sınır (örn. 10 saniye boyunca)
    let videoCheckCount = 0;

    function continuouslyStopVideos() {
        videoCheckCount++;
        var videos = document.querySelectorAll('video');
        var videosFoundAndPaused = 0;
        for (var i = 0; i < videos.length; i++) {
            if (videos[i].hasAttribute('autoplay')) {
                videos[i].removeAttribute('autoplay');
            }
            // Sadece oynuyorsa veya oynamaya hazırsa (preload) duraklat
            if (!videos[i].paused || videos[i].readyState > 0) {
                 videos[i].pause();
                 videosFoundAndPaused++;
            }
            // Oynatma hızını sıfır yapmak da bir hile olabilir, ama pause daha iyi
            // videos[i].playbackRate = 0;
            // Sesini kapatmak da bir seçenek
            // videos[i].muted = true;
        }
        // if (videosFoundAndPaused > 0) {
        //    console.log('ContinuouslyStopVideos: Paused ' + videosFoundAndPaused + ' videos. Check #' + videoCheckCount);
        // }

        if (videoCheckCount >= MAX_VIDEO_CHECKS && videoCheckInterval) {
            clearInterval(videoCheckInterval);
            videoCheckInterval = null;
            console.log('Video check interval stopped after ' + MAX_VIDEO_CHECKS + ' checks.');
        }
    }
    
    // Interval'i başlatmadan önce mevcut bir interval varsa temizle (nadiren gerekir)
    if (window.myVideoCheckInterval) {
        clearInterval(window.myVideoCheckInterval);
    }
    
    continuouslyStopVideos(); // İlk çalıştırma
    videoCheckInterval = setInterval(continuouslyStopVideos, 500); // Her 500ms'de bir kontrol et
    window.myVideoCheckInterval = videoCheckInterval; // Global referans sakla
    console.log('Continuous Video Stopper Injected and Interval Started.');

    // 3. Tüm link tıklamalarını yakala (Event Delegation)
    document.body.addEventListener('click', function(event) {
        let targetElement = event.target;
        // Tıklanan element veya ebeveynlerinden biri 'A' etiketi mi diye yukarı doğru ara
        while (targetElement && targetElement.tagName !== 'A') {
            targetElement = targetElement.parentElement;
        }

        if (targetElement && targetElement.tagName === 'A') {
            const href = targetElement.getAttribute('href');
            console.log('Link clicked in JS (delegated): Original href=' + href);

            if (href && href !== '#' && !href.toLowerCase().startsWith('javascript:')) {
                // Mutlak URL'ye çevir (eğer göreceliyse)
                const absoluteUrl = new URL(href, document.baseURI).href;
                console.log('Link clicked in JS (delegated): Absolute URL=' + absoluteUrl);
                
                // WebView'ın varsayılan link açma davranışını engelle
                event.preventDefault();
                event.stopPropagation(); // Olayın daha fazla yayılmasını engelle
                
                // Kotlin tarafına bildir
                if (window.AndroidJSInterface && typeof window.AndroidJSInterface.handleLinkClicked === 'function') {
                    window.AndroidJSInterface.handleLinkClicked(absoluteUrl);
                } else {
                    console.error('AndroidJSInterface or handleLinkClicked not found!');
                }
                return false; // Ekstra önlem
            }
        }
    }, true); // true: capturing phase'de dinle
    console.log('Global Link Click Listener Injected.');

    console.log("Twitter/X Cleaner, Video Stopper, and Link Handler JS Fully Executed.");
})();""".trimIndent(), null
            )
        } else {
            // A non-matching page that finishes here was loaded without passing through the veto
            // in shouldOverrideUrlLoading. This branch only logs. The substring test on the two
            // host names adds a warning and leaves the page loaded.
            Log.d("WebViewJS", "Skipping JS injection, not main content: $url")
            if (url?.contains("twitter.com/") == true || url?.contains("x.com/") == true) {
                Log.w(
                    "WebViewClient",
                    "Page finished on a non-main Twitter/X URL: $url. This might indicate SPA navigation not caught by shouldOverride. Consider opening externally if this happens unexpectedly."
                )
            }
        }
    }

    /**
     * This overload serves API 24 and above. Returning false lets the WebView load the request
     * itself. Returning true cancels the load after the URI has been handed to openExternally. The
     * click listener in the injected script walks up from the target to the nearest anchor and
     * skips empty, '#' and javascript: hrefs. It resolves the rest against document.baseURI and
     * cancels the default action. It then passes the absolute URL to
     * window.AndroidJSInterface.handleLinkClicked if that function exists, so those clicks bypass
     * this method.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest,
    ): Boolean {
        val url = request.url
        Log.d("WebViewClient", "shouldOverrideUrlLoading (WebResourceRequest): $url")
        val urlString = url.toString()
        val isMainContent = matcher.isSamePage(mainUrl, urlString)

        if (isMainContent) {
            Log.d("WebViewClient", "Letting WebView handle (main content): $url")
            return false
        } else {
            // view.context may not be an Activity. openExternally adds FLAG_ACTIVITY_NEW_TASK,
            // which startActivity requires from a non-Activity context.
            openExternally(view.context, url)
            return true
        }
    }

    /**
     * The String overload is the deprecated form that older platform versions call. It applies the
     * same isSamePage rule and parses the string to a Uri only for the external intent.
     */
    override fun shouldOverrideUrlLoading(view: WebView, urlString: String): Boolean {
        Log.d("WebViewClient", "shouldOverrideUrlLoading (String): $urlString")
        val uri = urlString.toUri()

        val isMainContent = matcher.isSamePage(mainUrl, urlString)

        return if (isMainContent) {
            Log.d("WebViewClient", "Letting WebView handle (main content - string URL): $urlString")
            false // Let the WebView load it
        } else {
            openExternally(view.context, uri)
            true // We handled it by opening externally
        }
    }

    companion object {
        @JvmStatic
        fun openExternally(context: Context, uri: Uri) {
            Log.d("WebViewClient", "Attempting to open externally via WebViewClient: $uri")
            try {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
                Log.e("WebViewClient", "Error opening URL externally: $uri", e)
            }
        }
    }
}
