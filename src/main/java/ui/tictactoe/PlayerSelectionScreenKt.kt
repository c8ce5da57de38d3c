/*
 * Renders the tic-tac-toe symbol selection screen. Tapping the X or O tile sends SelectPlayer to
 * the view model, and the screen redraws from the view model's observed state, so the chosen tile
 * gets a thicker pink border. Once playerChoice is anything other than Cell.NONE, a start button
 * appears that sends StartGame for a two-player, non-AI game with the current choice.
 * PlayerSymbolButton is the private tile used for both symbols, and it loads its picture through
 * Glide.
 */
@file:JvmName("PlayerSelectionScreenKt")

package ui.tictactoe

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.CrossFade
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.game.tictactoe.GameType
import com.dortanix.tgrthaber.game.tictactoe.TicTacToeEvent
import com.dortanix.tgrthaber.game.tictactoe.TicTacToeViewModel
import tictactoemodel.Cell

@Composable
fun PlayerSelectionScreen(viewModel: TicTacToeViewModel) {
    // collectAsState subscribes this composable to the view model's state, so each change to
    // playerChoice recomposes the screen and updates both the tile borders and whether the start
    // button is shown.
    val state = viewModel.state.collectAsState()

    // The three colour stops are spread evenly from the top to the bottom of the full-screen
    // column.
    val orangeBackground = Brush.verticalGradient(
        colors = listOf(
            Color(0xFF9C27B0),  // Üstte mor
            Color(0xFFE91E63),  // Ortada pembe
            Color(0xFFFF9800)   // Altta turuncu
        )
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(orangeBackground),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Built on each recomposition from the bundled font resource and used only by the title,
        // not by the start button text.
        val fontFamily = FontFamily(Font(R.font.manjari_bold))

        // Başlık
        Text(
            text = "Sembolünüzü Seçin",
            color = Color.White,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily,
            modifier = Modifier.padding(bottom = 32.dp)
        )

        // Sembol seçim butonları
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // isSelected compares against the state read during composition, so at most one tile
            // is highlighted, and neither is while playerChoice is Cell.NONE.
            PlayerSymbolButton(
                symbol = "X",
                isSelected = state.value.playerChoice == Cell.X,
                onClick = { viewModel.onEvent(TicTacToeEvent.SelectPlayer(Cell.X)) },
            )

            PlayerSymbolButton(
                symbol = "O",
                isSelected = state.value.playerChoice == Cell.O,
                onClick = { viewModel.onEvent(TicTacToeEvent.SelectPlayer(Cell.O)) },
            )
        }

        Spacer(modifier = Modifier.height(32.dp))

        // The start button is part of the layout only while a symbol is selected.
        if (state.value.playerChoice != Cell.NONE) {
            // The click handler reads viewModel.state.value when pressed rather than the snapshot
            // used for composition, so it passes whatever choice is current at that moment; the
            // game type is fixed to TWO_PLAYER with isVsAI false.
            Button(
                onClick = { viewModel.onEvent(
                    TicTacToeEvent.StartGame(
                        playerChoice = viewModel.state.value.playerChoice,
                        isVsAI = false,
                        gameType = GameType.TWO_PLAYER
                    )
                ) },
                modifier = Modifier.padding(8.dp),
                colors = androidx.compose.material3.ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.easy_pink)  // R.color.easy_pink renk kaynağını kullanıyoruz
                )
            ) {
                    Text(
                        text = "Oyunu Başlat",
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
            }

        }
    }
}

/**
 * The opt-in is required because GlideImage belongs to Glide's experimental Compose API.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun PlayerSymbolButton(
    symbol: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Selection shows as a 3 dp pink border instead of a 1 dp white one. The clickable area covers
    // the whole 100 dp box because clickable is applied before the inner 16 dp padding.
    Box(
        modifier = Modifier
            .size(100.dp)
            .border(
                width = if (isSelected) 3.dp else 1.dp,
                color = if (isSelected) colorResource(id = R.color.easy_pink) else Color.White, // Burada colorResource kullanıyoruz
                shape = RoundedCornerShape(8.dp)
            )
            .clickable(onClick = onClick)
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // Only the literal "X" picks the first drawable; any other string, including "O", gets the
        // second. The image asks for 100 dp, but the padded box constrains it to 68 dp square (100
        // minus 16 on each side), and Crop fills that square.
        GlideImage(
            model = if (symbol == "X") R.drawable.ab3 else R.drawable.pics,
            contentDescription = null,
            modifier = Modifier.size(100.dp),
            contentScale = ContentScale.Crop,
            transition = CrossFade
        )
    }
}
