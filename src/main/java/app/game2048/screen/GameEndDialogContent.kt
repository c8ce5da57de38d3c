/*
 * Renders the body of the end-of-game dialog as a full-width, centered column. It shows a picture
 * line chosen by the won flag, followed by a bold message line.
 */
package app.game2048.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortanix.tgrthaber.R

@Composable
fun GameEndDialogContent(won: Boolean, score: Int) {
    Column(Modifier.fillMaxWidth(), Arrangement.Center, Alignment.CenterHorizontally) {
        if (won) {
            // A win shows the trophy drawable at 128dp with no content description. The emoji text
            // below it at 48sp replaces it on a loss, and both leave 16dp of padding underneath.
            Image(painter = painterResource(R.drawable.ic_trophy), null, modifier = Modifier.size(128.dp).padding(bottom = 16.dp))
        } else {
            Text("\uD83D\uDE1F", modifier = Modifier.padding(bottom = 16.dp), fontSize = 48.sp, fontWeight = FontWeight.Bold)
        }
        // The score appears only on a loss, so its value is ignored when won is true; for example,
        // won = false and score = 512 shows the score text with 512.
        Text(if (won) "2048'e ulaştınız!" else "Skorunuz: $score", fontSize = 24.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp)
    }
}
