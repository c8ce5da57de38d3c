/*
 * Supplies the content of the send-comment button as a RowScope lambda object. It switches between
 * a sending label and an icon with a label by reading a NewsScreenState held in a Compose State.
 * Because the value is read inside invoke, recomposition follows changes to the loading flag.
 */
package app.ui.components

import androidx.compose.material.Text
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortanix.tgrthaber.R
import app.newsscreen.NewsScreenState

/**
 * The State is only read here, so whoever owns it toggles isLoading.
 */
class SendCommentButtonContent(
    private val sendingState: State<NewsScreenState>
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // While isLoading is true, only the plain sending text shows, with no icon and the default
        // font.
        if (sendingState.value.isLoading) {
            Text("Gönderiliyor...", color = Color.White, fontSize = 12.sp)
        } else {
            androidx.compose.foundation.layout.Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Icon(
                    painter = painterResource(R.drawable.send),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = Color.White
                )
                // A 4 dp gap separates the 14 dp icon from the label.
                androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = "Yorumu Gönder",
                    color = Color.White,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.opensans_regular))
                )
            }
        }
    }
}
