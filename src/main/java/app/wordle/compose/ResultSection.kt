/*
 * Shows the end-of-game outcome: a trophy image when won is true, otherwise a large text glyph,
 * each followed by the message text. Both inputs are Compose State objects, and reading their
 * values inside invoke lets the column recompose when either changes. Everything is centred
 * horizontally within a full-width column.
 */
package app.wordle.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortanix.tgrthaber.R

internal class ResultSection(
    private val won: State<Boolean>,
    private val message: State<String>,
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only the top graphic differs between the branches. The message Text below is written
            // out identically in both, so a style change has to be made in both places.
            if (won.value) {
                Image(
                    painter = painterResource(R.drawable.finish_image),
                    contentDescription = "Trophy",
                    modifier = Modifier.size(100.dp),
                )
                // The 8.dp top padding separates the message from the graphic. fillMaxWidth gives
                // TextAlign.Center the full column width to centre wrapped lines.
                Text(
                    text = message.value,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    modifier =
                        Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth(),
                )
            } else {
                // This glyph takes the trophy's place, and 100.sp keeps it at roughly the trophy's
                // 100.dp size.
                Text(
                    "\uD83D\uDE41",
                    fontSize = 100.sp,
                )
                Text(
                    text = message.value,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    modifier =
                        Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth(),
                )
            }
        }
    }
}
