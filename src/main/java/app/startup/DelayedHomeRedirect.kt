/*
 * Reads the news link and topics from the MainActivity's launch intent, waits two seconds, then
 * starts HomeActivity with them and finishes MainActivity. The link comes from the "link" extra,
 * else from the intent's data URI, and either value may stay null.
 */
package app.startup

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.dortanix.tgrthaber.presentation.HomeActivity
import com.dortanix.tgrthaber.presentation.MainActivity

import kotlinx.coroutines.delay

class DelayedHomeRedirect(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {

        activity.intent.action

        val bundle: Bundle? = activity.intent.extras
        var newsUrl: String? = null

        if (bundle != null) {
            newsUrl = bundle.getString("link")
        }

        // Without a link extra, fall back to the deep link URI
        if (newsUrl == null) {
            val appLinkData: Uri? = activity.intent.data
            newsUrl = appLinkData?.toString()
        }

        var topics: String? = null

        val topicsBundle: Bundle? = activity.intent.extras
        if (topicsBundle != null) {
            topics = topicsBundle.getString("topics")
        }

        // The switch to HomeActivity happens only after this 2000 ms suspension.
        delay(2000)

        val HomeIntent = Intent(activity, HomeActivity::class.java)

        // Null values are still put, under the "appLinkData" and "topics" keys.
        HomeIntent.putExtra("appLinkData", newsUrl)
        HomeIntent.putExtra("topics", topics)

        activity.startActivity(HomeIntent)
        // Finishing after the start leaves HomeActivity as the remaining screen.
        activity.finish()

    }
}
