/*
 * Shows a game picker: a full-screen background image, a logo, and a two-column grid of four
 * cards. Each card turns its title into a navigation destination and a thumbnail. GameScreen
 * passes the navigate callback down to every GameCard, which calls it with a destination object
 * when tapped. The title strings are the only link between a card, its destination and its image,
 * so both when blocks must use the same spellings.
 */
package game

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.presentation.navgraph.EmojiGame
import com.dortanix.tgrthaber.presentation.navgraph.Game2048
import com.dortanix.tgrthaber.presentation.navgraph.TicTacToe
import com.dortanix.tgrthaber.presentation.navgraph.Wordle

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun GameScreen(navigate: (Any) -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Box draws its children in order, so this image sits behind the Column and is cropped to
        // fill the screen while keeping its aspect ratio.
        GlideImage(
            model = R.drawable.background_main,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .background(Color.Transparent),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,

            ) {
            // Padding is applied after the fixed height, so the logo is drawn in a 100 by 28dp
            // area (60 minus 16 top and 16 bottom) and stretched to fit it.
            GlideImage(
                model = R.drawable.oyunlar_logo,
                contentDescription = null,
                modifier = Modifier
                    .width(100.dp)
                    .height(60.dp)
                    .padding(top = 16.dp, bottom = 16.dp),
                contentScale = ContentScale.FillBounds
            )

            // Each title here must match a branch in GameCard; a title with no match does nothing
            // on click and falls to the tic-tac-toe thumbnail.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                content = {
                    item { GameCard("2048", navigate) }
                    item { GameCard("Emoji Hafıza Oyunu", navigate) }
                    item { GameCard("Wordle", navigate) }
                    item { GameCard("Tic Tac Teo", navigate) }
                }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun GameScreenPreview() {
    // The preview has no graph to navigate to, so tapping a card there does nothing.
    GameScreen(navigate = {})
}
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun GameCard(
    title: String,
    navigate: (Any) -> Unit
) {
    val configuration = LocalConfiguration.current
    // Integer division in dp, for example a 360dp-wide screen gives (360 - 16) / 2 = 172dp.
    val cardWidth = (configuration.screenWidthDp - 16) / (2)
    // The when has no else, so a title with no branch makes the click a no-op. Height follows the
    // same pattern: a 640dp screen gives 624 / 3 = 208dp, and the 8dp padding then shrinks the
    // visible card inside that size.
    Card(
        onClick = {
            when (title) {
                "2048" -> navigate(Game2048)
                "Emoji Hafıza Oyunu" -> navigate(EmojiGame)
                "Wordle" -> navigate(Wordle)
                "Tic Tac Teo" -> navigate(TicTacToe)

            }
        },
        modifier = Modifier
            .height(((configuration.screenHeightDp - 16) / 3).dp)
            .width(cardWidth.dp)
            .padding(8.dp),
        shape = RoundedCornerShape(18.dp),
        elevation = CardDefaults.cardElevation(4.dp))
        {
        // The else branch catches "Tic Tac Teo" and any title not listed above.
        GlideImage(
            model = when (title) {
                "2048" -> R.drawable.thumb_game_2048
                "Emoji Hafıza Oyunu" -> R.drawable.emoji_game_thumb
                "Wordle" -> R.drawable.thumb_wordle
                else -> R.drawable.thumb_tic_tac_toe_game
            },
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )
    }
}
