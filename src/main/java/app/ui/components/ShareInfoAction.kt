/*
 * Acts as a no-argument click handler that sends the info's seo value as text to one fixed app
 * package through shareToApp. Each branch runs the same null checks on info and on seo, converts
 * seo with toString, and passes a different package name. When info or seo is null, nothing is
 * shared and nothing is reported.
 */
package app.ui.components

import android.content.Context
import com.dortanix.tgrthaber.domain.model.Info

// Shares the info's seo text through the app chosen by variant
class ShareInfoAction(val info: Info?, val context: Context, val variant: Int) : () -> Unit {
    override operator fun invoke() {
        // By package name, the mapping is: 0 WhatsApp, 1 Telegram, 2 Twitter, 3 Facebook, and any
        // other value, including negatives, LinkedIn.
        when (variant) {
            0 -> {
                val currentInfo: Info? = info
                if (currentInfo != null) {
                    // seo is read as Any?, so any non-null value is shared as its toString text,
                    // not only strings.
                    val seo: Any? = currentInfo.seo
                    if (seo != null) {
                        // toString on a non-null value returns a non-null String, so the following
                        // check passes whenever seo is non-null.
                        val shareText: String? = seo.toString()
                        if (shareText != null) shareToApp(context, "com.whatsapp", shareText)
                    }
                }
            }
            1 -> {
                val currentInfo: Info? = info
                if (currentInfo != null) {
                    val seo: Any? = currentInfo.seo
                    if (seo != null) {
                        val shareText: String? = seo.toString()
                        if (shareText != null) shareToApp(context, "org.telegram.messenger", shareText)
                    }
                }
            }
            2 -> {
                val currentInfo: Info? = info
                if (currentInfo != null) {
                    val seo: Any? = currentInfo.seo
                    if (seo != null) {
                        val shareText: String? = seo.toString()
                        if (shareText != null) shareToApp(context, "com.twitter.android", shareText)
                    }
                }
            }
            3 -> {
                val currentInfo: Info? = info
                if (currentInfo != null) {
                    val seo: Any? = currentInfo.seo
                    if (seo != null) {
                        val shareText: String? = seo.toString()
                        if (shareText != null) shareToApp(context, "com.facebook.katana", shareText)
                    }
                }
            }
            else -> {
                // This branch repeats the same null checks as the ones above; only the target
                // package differs.
                val currentInfo: Info? = info
                if (currentInfo != null) {
                    val seo: Any? = currentInfo.seo
                    if (seo != null) {
                        val shareText: String? = seo.toString()
                        if (shareText != null) shareToApp(context, "com.linkedin.android", shareText)
                    }
                }
            }
        }
    }
}
