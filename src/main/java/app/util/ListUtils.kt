package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri

object ListUtils {
    /** Opens the address in the browser (or the app that handles it). */
    fun openLink(context: Context, url: String) {
        // NEW_TASK lets a non-activity context, such as the application, start the activity.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
