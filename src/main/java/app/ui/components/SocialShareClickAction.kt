package app.ui.components

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class SocialShareClickAction(private val context: Context, private val actionType: Int) :
    () -> Unit {
    override fun invoke() {
        // The branch is chosen by actionType alone; the context is only used to start activities
        // or is passed on to shareToApp.
        when (actionType) {
            // Code 0 opens this app's own Play Store page, using the running package name.
            0 -> {
                val packageName = context.packageName
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
                // NEW_TASK is required because the context may not be an Activity, and starting an
                // activity from a non-Activity context without this flag throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }

            // Codes 1 to 4 each pass the same fixed live-page URL with a different app package.
            1 -> shareToApp(context, "com.whatsapp", "https://www.newsapp.example/canli")
            2 -> shareToApp(context, "org.telegram.messenger", "https://www.newsapp.example/canli")
            3 -> shareToApp(context, "com.twitter.android", "https://www.newsapp.example/canli")
            4 -> shareToApp(context, "com.facebook.katana", "https://www.newsapp.example/canli")
            else -> {
                // Every other code, including negative ones, goes to the LinkedIn package.
                shareToApp(context, "com.linkedin.android", "https://www.newsapp.example/canli")
            }
        }
    }
}
