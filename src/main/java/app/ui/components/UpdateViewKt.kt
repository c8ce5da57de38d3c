/*
 * Shows the app-update prompt in two forms: UpdateView, a column with an icon, a title, a message
 * and buttons, and UpdateAlertDialog, a material AlertDialog whose only content comes from
 * UpdateAlertDialogContent. The forced flag drives both forms. When it is set, the texts switch to
 * the required-update wording, the dismiss button is hidden and the dialog ignores dismiss
 * requests, which leaves only the Play Store link. onDismiss is the caller's hook for hiding the
 * prompt; neither composable keeps its own visibility state.
 */
package app.ui.components

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowCircleUp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dortanix.tgrthaber.R

@Composable
fun UpdateAlertDialog(
    forced: Boolean,
    onDismiss: () -> Unit
) {
    // The title and both button slots are empty lambdas, so everything visible comes from the text
    // slot.
    AlertDialog(
        title = {},
        text = {
            UpdateAlertDialogContent(forced, 0, onDismiss)()
        },
        onDismissRequest = {
            if (!forced) onDismiss()
        },
        confirmButton = {},
        dismissButton = {},
        backgroundColor = colorResource(id = R.color.news_item_gradient_end)
    )
}

@Composable
fun UpdateView(
    forced: Boolean,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.news_item_gradient_end)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // size is applied before padding, so the 16 dp top padding is taken out of the 50 dp box,
        // leaving a 34 dp tall area for the icon.
        Icon(
            imageVector = Icons.Default.ArrowCircleUp,
            contentDescription = null,
            modifier = Modifier
                .size(50.dp)
                .padding(top = 16.dp)
                .align(Alignment.CenterHorizontally),
            tint = colorResource(id = R.color.coming_soon_hardcoded)
        )
        Text(
            text = if (forced) "G\u00fcncelleme Gerekli" else "Yeni Versiyon Mevcut",
            fontFamily = FontFamily(Font(R.font.roboto_medium)),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(vertical = 16.dp)
        )
        Text(
            text = if (forced)
                "Uygulamay\u0131 kullanmaya devam edebilmek i\u00e7in l\u00fctfen Play Store'dan son s\u00fcr\u00fcm\u00fc y\u00fckleyin."
            else
                "Daha iyi bir deneyim i\u00e7in uygulaman\u0131z\u0131 g\u00fcncelleyebilirsiniz.",
            fontFamily = FontFamily(Font(R.font.roboto_regular)),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(vertical = 8.dp)
        )
        // The dismiss button exists only for optional updates, matching the dialog's refusal to
        // close when forced.
        if (!forced) {
            Button(
                onClick = onDismiss,
                colors = ButtonDefaults.textButtonColors(contentColor = Color.Blue)
            ) {
                Text("No")
            }
        }
        Button(
            onClick = {
                val url = "https://play.google.com/store/apps/details?id=${context.packageName}"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(intent)
            },
            colors = ButtonDefaults.textButtonColors(contentColor = Color.Blue)
        ) {
            Text("Update")
        }
    }
}

@Preview()
@Composable
fun UpdateViewPreview() {
    // With forced = false the preview shows the optional-update wording and both buttons.
    UpdateView(forced = false, onDismiss = {})
}
