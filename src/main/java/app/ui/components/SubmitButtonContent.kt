/*
 * Supplies the inner content of the comment submit button from a shared State of NorsaTecState.
 * While loading is true it shows a sending label; otherwise it shows a comment icon followed by
 * the submit label. Because the flag is read inside the composable, the content swaps on its own
 * whenever the state changes.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortanix.tgrthaber.R
import app.norsatec.NorsaTecState

// Content of the comment submit button: a progress label while sending, otherwise icon and label.
class SubmitButtonContent(val loadingState: State<NorsaTecState>) {
  @Composable
  operator fun invoke(
    row: RowScope,
  ) {
    // Reading loadingState.value during composition subscribes this content to the State. Each
    // change to loading therefore triggers a recomposition and a switch between the two branches.
    if (this.loadingState.value.loading) {
        Text("Gönderiliyor...", color = Color.White, fontSize = 12.sp)
    } else {
        // The nested Row keeps the 14dp icon and the label centred on the same line with a 4dp
        // gap. This holds however the caller's row arranges its children.
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
           Icon(painterResource(R.drawable.comment_icon), null, Modifier.size(14.dp),
            tint = Color.White)
           Spacer(Modifier.width(4.dp))
           Text("Yorumu Gönder", color = Color.White, fontSize = 12.sp, fontFamily =
            FontFamily(Font(R.font.nunitosanssemibold)))
        }

    }
  }
}
