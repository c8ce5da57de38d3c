/*
 * Shows a right-aligned row of five share icons for an article and sends the article's link to one
 * chosen app. Each icon gets a ShareClickAction whose index selects the target package. That
 * action calls shareToApp, which fires a plain-text send intent at that single package and shows a
 * toast when no such app can take it.
 */
package app.ui.components

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.Article

@Composable
fun NewsIconsRow(article: Article?) {
    val context = LocalContext.current
    // A null article renders nothing at all, not even an empty row.
    if (article != null) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(4.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each icon is a 24dp box with 4dp padding. Because clickable comes after padding,
            // only the inner 16dp square reacts to taps. Index 0 must stay matched to the
            // com.whatsapp branch in ShareClickAction.
            Image(
                painter = painterResource(R.drawable.baseline_whatsapp_24),
                contentDescription = "WhatsApp ile paylaş",
                modifier = Modifier.size(24.dp).padding(4.dp).clickable(onClick = ShareClickAction(article, context, 0))
            )
            // The indices 1 to 4 on this and the following icons map, in order, to the branches of
            // ShareClickAction's when. Reordering the icons means changing these numbers too.
            Image(
                painter = painterResource(R.drawable.baseline_telegram_24),
                contentDescription = "Telegram ile paylaş",
                modifier = Modifier.size(24.dp).padding(4.dp).clickable(onClick = ShareClickAction(article, context, 1))
            )
            Image(
                painter = painterResource(R.drawable.baseline_twitter_24),
                contentDescription = "Twitter ile paylaş",
                modifier = Modifier.size(24.dp).padding(4.dp).clickable(onClick = ShareClickAction(article, context, 2))
            )
            Image(
                painter = painterResource(R.drawable.baseline_facebook_24),
                contentDescription = "Facebook ile paylaş",
                modifier = Modifier.size(24.dp).padding(4.dp).clickable(onClick = ShareClickAction(article, context, 3))
            )
            // Index 4 falls into ShareClickAction's else branch, which also catches any other
            // index.
            Image(
                painter = painterResource(R.drawable.baseline_linkedin_24),
                contentDescription = "Linkedin ile paylaş",
                modifier = Modifier.size(24.dp).padding(4.dp).clickable(onClick = ShareClickAction(article, context, 4))
            )
        }
    }
}

/**
 * Targets exactly one app by setting the intent's package, so no chooser appears.
 */
fun shareToApp(context: Context, packageName: String, text: String) {
    // The action and extra are the raw strings behind Intent.ACTION_SEND and Intent.EXTRA_TEXT.
    val intent = Intent("android.intent.action.SEND")
    intent.setType("text/plain")
    intent.setPackage(packageName)
    intent.putExtra("android.intent.extra.TEXT", text)
    // If the package is missing or cannot handle the send, startActivity throws
    // ActivityNotFoundException. It is caught, and a short toast is shown instead of crashing;
    // duration 0 is Toast.LENGTH_SHORT.
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, "Uygulama yüklü değil.", 0).show()
    }
}
