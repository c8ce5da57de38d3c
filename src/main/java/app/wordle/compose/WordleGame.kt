/*
 * Draws a Wordle-style game screen in Jetpack Compose, reading all game state from WordleViewModel
 * through StateFlows and passing every tap back to it. WordleScreen collects the flows and stacks
 * the logo, the board of past guesses, the row being typed and an on-screen keyboard in a
 * LazyColumn, with dialogs on top for game end and alerts. Key taps go from KeyboardKey through
 * the CustomKeyboard lambdas to addLetterToGuess, removeLastLetterFromGuess and makeGuess, and the
 * state changes that follow recompose the board and rows. Tile and key sizes are recomputed from
 * the current screen width on each composition.
 */
package app.wordle.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.dortanix.tgrthaber.game.wordle.WordleViewModel
import kotlin.math.ceil

/**
 * Shows a bundled drawable through Glide's GlideImage at a fixed 300 by 125 dp, cropping it to
 * fill that box; the opt-in is required because GlideImage is marked experimental.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun GameHeader() {
    GlideImage(
        model = com.dortanix.tgrthaber.R.drawable.beyazlogo1,
        contentDescription = "Wordle Icon",
        modifier = androidx.compose.ui.Modifier
            .width(300.dp)
            .height(125.dp),
        contentScale = androidx.compose.ui.layout.ContentScale.Crop
    )
}

/**
 * Renders one Row per entry in guesses and one LetterBox per cell, so the grid's shape follows the
 * list sizes, and each tile's colour comes from its cell's state. Rows and tiles are spaced 8 dp
 * apart.
 */
@Composable
private fun GameBoard(guesses: List<List<LetterCell>>, currentRow: Int, model: WordleViewModel, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(vertical = 16.dp),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        guesses.forEach { row ->
            Row(
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                row.forEach { cell ->
                    LetterBox(
                        letter = cell.letter.toString(),
                        state = cell.state
                    )
                }
            }
        }
    }
}

@Composable
private fun LetterBox(letter: String, state: Int) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    val kareBoyutu = (screenWidth / 5).toDouble()
    Box(
        modifier = androidx.compose.ui.Modifier.Companion
            .size(ceil(kareBoyutu - 32).toFloat().dp)
            .background(
                color = when (state) {
                    LetterCell.CORRECT.state -> Color(0xFF6AAA64)
                    LetterCell.WRONG_POSITION.state -> Color(0xFFC9B458)
                    LetterCell.INCORRECT.state -> Color(0xFF787C7E)
                    else -> Color.Companion.DarkGray
                },
                shape = RoundedCornerShape(4.dp)
            )
            .border(1.dp, Color.Companion.Gray.copy(alpha = 0.1f), RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.Companion.Center
    ) {
        androidx.compose.material3.Text(
            text = letter,
            color = Color.Companion.White,
            fontSize = ceil(kareBoyutu - 40).sp,
            fontWeight = FontWeight.Companion.Bold
        )
    }
}

/**
 * Always draws exactly five tiles, filled left to right from currentGuess; any letters past the
 * fifth are not shown.
 */
@Composable
private fun CurrentGuessRow(currentGuess: List<Char>) {
    Row(
        modifier = androidx.compose.ui.Modifier.Companion
            .padding(vertical = 16.dp),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Companion.Top
    ) {
        // Klavye ile yazılan harfleri göster
        for (i in 0..4) {
            // Positions not yet typed get an empty string, so blank tiles still hold their place
            // in the row.
            val letter = if (i < currentGuess.size) currentGuess[i].toString() else ""
            LetterBox(
                letter = letter,
                state = LetterCell.EMPTY.state
            )
        }
    }
}

/**
 * Lays out three fixed rows of letter keys, 10, 11 and 8 wide, with delete and enter buttons
 * beneath them. Each key's lambda captures its own char and hands it to onKeyPressed unchanged.
 * Rows use centered arrangement with no spacing, so the only gaps between keys are each key's own
 * 2 dp outer padding; at 360 dp the 11-key row takes 11 × 28 = 308 dp.
 */
@Composable
private fun CustomKeyboard(onKeyPressed: (Char) -> Unit, onBackspace: () -> Unit, onEnter: () -> Unit, model: WordleViewModel) {
    val rows = listOf(
        "ERTYUIOPĞÜ",
        "ASDFGHJKLŞİ",
        "ZCVBNMÖÇ"
    )
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    Column(
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        rows.forEach { row ->
            Row(
                modifier = androidx.compose.ui.Modifier.Companion.fillMaxWidth(),
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                row.forEach { char ->
                    KeyboardKey(
                        letter = char.toString(),
                        onClick = { onKeyPressed(char) }
                    )
                }
            }
        }
        Row(
            modifier = androidx.compose.ui.Modifier.Companion.padding(top = 8.dp),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            androidx.compose.material3.Button(
                onClick = onBackspace,
                colors = androidx.compose.material3.ButtonDefaults.buttonColors(
                    containerColor = Color.Companion.DarkGray
                ),
                shape = RoundedCornerShape(4.dp)
            ) {
                // Font size is screenWidth / 30 with integer division, for example 12 sp at 360
                // dp.
                androidx.compose.material3.Text(
                    text = "SİL",
                    fontSize = (screenWidth / 30).sp
                )
            }
            androidx.compose.material3.Button(
                onClick = onEnter,
                colors = androidx.compose.material3.ButtonDefaults.buttonColors(
                    containerColor = androidx.compose.ui.res.colorResource(id = com.dortanix.tgrthaber.R.color.wordle_correct)
                ),
                shape = RoundedCornerShape(4.dp)
            ) {
                androidx.compose.material3.Text(
                    text = "GİR",
                    fontSize = (screenWidth / 30).sp
                )
            }
        }
    }
}

/**
 * Uses floating-point division, unlike LetterBox: at 360 dp keySize is about 55.38, which gives a
 * ceil(23.38) = 24 dp key and ceil(15.38) = 16 sp text.
 */
@Composable
private fun KeyboardKey(letter: String, onClick: () -> Unit) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    // Key size is derived from the screen width
    val keySize = screenWidth / 6.5
    Box(
        modifier = androidx.compose.ui.Modifier
            .clickable { onClick() }
            .padding(2.dp)
            .size(ceil(keySize - 32).toFloat().dp)
            .background(
                color = Color.Companion.DarkGray,
                shape = RoundedCornerShape(4.dp)
            )
            .border(1.dp, Color.Companion.DarkGray.copy(alpha = 0.1f), RoundedCornerShape(4.dp))
            .padding(4.dp)
    ) {
        androidx.compose.material3.Text(
            text = letter,
            modifier = androidx.compose.ui.Modifier.Companion.align(Alignment.Companion.Center),
            color = Color.Companion.White,
            fontSize = ceil(keySize - 40).sp,
            fontWeight = FontWeight.Companion.Bold
        )
    }
}

/**
 * Collects each StateFlow from the view model as Compose state, so any change recomposes the
 * screen; by default the view model is obtained through Hilt's hiltViewModel.
 */
@Composable
fun WordleScreen(model: WordleViewModel = hiltViewModel<WordleViewModel>()) {
    val guesses by model.guesses.collectAsState()
    val currentRow by model.currentRow.collectAsState()
    val currentGuess by model.currentGuess.collectAsState()
    val gameWon by model.gameWon.collectAsState()
    val gameLost by model.gameLost.collectAsState()
    val showAlert by model.showAlert.collectAsState()
    val alertMessage by model.alertMessage.collectAsState()
    val backgroundGradient = Brush.verticalGradient(
        colors = listOf(
            Color(0xFF00BCD4),
            Color(0xFF8BC34A)
        )
    )
    // The LazyColumn holds four single items. Arrangement.Center centres them vertically when they
    // fit on screen, and the list scrolls when they do not.
    LazyColumn(
        modifier = androidx.compose.ui.Modifier.Companion
            .fillMaxSize()
            .background(backgroundGradient),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
        horizontalAlignment = Alignment.Companion.CenterHorizontally
    ) {
        item {
            GameHeader()
        }
        item {
            GameBoard(guesses = guesses, currentRow = currentRow, model = model)
        }
        item {
            CurrentGuessRow(currentGuess = currentGuess)
        }
        item {
            CustomKeyboard(
                onKeyPressed = { model.addLetterToGuess(it) },
                onBackspace = { model.removeLastLetterFromGuess() },
                onEnter = {
                    if (model.currentGuess.value.size == 5) {
                        model.makeGuess(model.currentGuess.value)
                    }
                },
                model = model
            )
        }
    }
    // Shown whenever the game is won or lost, regardless of showAlert. Its visibility depends only
    // on these two flags, so it stays up until the view model clears them; the restart button
    // calls startNewGame.
    if (gameWon || gameLost) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = { model.hideAlert() },
            confirmButton = {
                androidx.compose.material3.Button(
                    onClick = { model.startNewGame() },
                    colors = androidx.compose.material3.ButtonDefaults.buttonColors(
                        containerColor = Color.Companion.DarkGray
                    )
                ) {
                    androidx.compose.material3.Text("Yeniden Başla")
                }
            },
            title = {
                androidx.compose.material3.Text(
                    text = "Oyun Bitti!"
                )
            },
            text = {
                androidx.compose.material3.Text(
                    text = alertMessage.ifEmpty {
                        if (gameWon) "Kelimeyi doğru bildin!"
                        else "Daha sonra tekrar dene!"
                    }
                )
            }
        )
    }

    // A separate alert driven only by showAlert, so both dialogs can be composed at once if an
    // alert is raised after the game ends. Both the dismiss action and the confirm button call
    // hideAlert.
    if (showAlert) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = { model.hideAlert() },
            confirmButton = {
                androidx.compose.material3.Button(
                    onClick = { model.hideAlert() },
                    colors = androidx.compose.material3.ButtonDefaults.buttonColors(
                        containerColor = Color.Companion.DarkGray
                    )
                ) {
                    androidx.compose.material3.Text("Tamam")
                }
            },
            title = {
                androidx.compose.material3.Text(text = "Uyarı")
            },
            text = {
                androidx.compose.material3.Text(text = alertMessage)
            }
        )
    }
}
