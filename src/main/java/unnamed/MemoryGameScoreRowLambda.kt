/*
 * Renders the memory game's score as one lazy-list item: a full-width row centring a single
 * ScoreText.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dortanix.tgrthaber.game.emojigame.MemoryGameViewModel

class MemoryGameScoreRowLambda(val viewModel: MemoryGameViewModel) {
    @Composable operator fun LazyItemScope.invoke() {
        Row(Modifier.fillMaxWidth(), Arrangement.Center, Alignment.Top) {
          // The label is the literal prefix followed by the score's string form, so a score of 12
          // shows as Skor: 12.
          ScoreText("Skor: " + viewModel.score)
        }
    }
}
