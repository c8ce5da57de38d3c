/*
 * Click handler that shares an article's link with one app chosen by index. invoke prefixes the
 * article's url with the site's base address and passes the result, with a fixed package name, to
 * shareToApp. Nothing happens when the url is null.
 */
package app.ui.components

import android.content.Context
import com.dortanix.tgrthaber.domain.model.Article

/**
 * Being a () -> Unit, an instance can be passed directly as an onClick lambda; index is fixed at
 * construction.
 */
class ShareClickAction(val article: Article, val context: Context, val index: Int): () -> Unit {
    override fun invoke() {
        // Values 0 to 3 each pick their own package. Every other value, including 4 and negatives,
        // uses com.linkedin.android.
        when (index) {
            0 -> {
                val articleUrl = this.article.url
                // A null url skips sharing silently, with no toast.
                if (articleUrl != null) {
                    var whatsappShareUrl = StringBuilder().append("https://www.newsportal.example").append(articleUrl).toString()
                    shareToApp(this.context, "com.whatsapp", whatsappShareUrl)
                }
            }
            1 -> {
                val articleUrl2 = this.article.url
                if (articleUrl2 != null) {
                    var telegramShareUrl = StringBuilder().append("https://www.newsportal.example").append(articleUrl2).toString()
                    shareToApp(this.context, "org.telegram.messenger", telegramShareUrl)
                }
            }
            2 -> {
                val articleUrl3 = this.article.url
                if (articleUrl3 != null) {
                    var twitterShareUrl = StringBuilder().append("https://www.newsportal.example").append(articleUrl3).toString()
                    shareToApp(this.context, "com.twitter.android", twitterShareUrl)
                }
            }
            3 -> {
                val articleUrl4 = this.article.url
                if (articleUrl4 != null) {
                    var facebookShareUrl = StringBuilder().append("https://www.newsportal.example").append(articleUrl4).toString()
                    shareToApp(this.context, "com.facebook.katana", facebookShareUrl)
                }
            }
            else -> {
                // Reached for index 4 and for any out-of-range index.
                val articleUrl5 = this.article.url
                if (articleUrl5 != null) {
                    var linkedinShareUrl = StringBuilder().append("https://www.newsportal.example").append(articleUrl5).toString()
                    shareToApp(this.context, "com.linkedin.android", linkedinShareUrl)
                }
            }
        }
    }
}
