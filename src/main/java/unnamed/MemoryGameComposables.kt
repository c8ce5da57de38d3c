/*
 * Draws a four-column memory game of emoji cards on a gradient background, reading cards, moves
 * and score from a view model and sending card taps back to it. Each card animates a turn around
 * its vertical axis and swaps between a back face and a front face at the halfway point. The
 * screen derives a won flag from every card being matched and turns it into a dialog flag through
 * an effect. The dialog's play-again action resets the view model and then hides the dialog.
 */
package unnamed

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.game.emojigame.MemoryGameViewModel
import app.memory.model.MemoryCard

@Composable
fun FlippableCard(
    card: MemoryCard,
    isFlipped: Boolean,
    onClick: () -> Unit
) {
    // Animates between 0 and 180 degrees over 600 ms whenever isFlipped changes, so turning a card
    // face down plays the same turn in reverse.
    val rotation by animateFloatAsState(
        targetValue = if (isFlipped) 180f else 0f,
        animationSpec = tween(durationMillis = 600, easing = LinearOutSlowInEasing)
    )

    // Taps are taken only while the card is face down, so the view model is never asked to flip a
    // card that is already shown or matched.
    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .padding(8.dp)
            .graphicsLayer { rotationY = rotation }
            .clickable(
                enabled = !isFlipped,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // The front becomes visible once the card has turned past halfway
        if (rotation > 90f) {
            CardFront(card.emoji)
        } else {
            CardBack()
        }
    }
}

@Composable
fun CardFront(emoji: String) {
    // Front and back share the same fill, shape and border, so the swap at 90 degrees, when the
    // card is edge-on, shows no jump in outline.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White, RoundedCornerShape(8.dp))
            .border(2.dp, Color.Black, shape = RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = emoji,
            fontSize = 32.sp,

        )
    }
}

@Composable
fun CardBack() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Gray, RoundedCornerShape(8.dp))
            .border(2.dp, Color.Black, shape = RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "?",
            color = Color.White,
            fontSize = 32.sp,
        )
    }
}

@Composable
fun GameButton(
    text: String,
    onClick: () -> Unit
) {
    // Takes 80 percent of the width it is given and a fixed 56 dp height. The screen also uses it
    // with an empty click handler just to display the move count.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth(0.8f)
            .height(56.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Gray,
            contentColor = Color.White
        ),
    ) {
        Text(text = text)
    }
}

@Composable
fun GameWonDialog(
    moves: Int,
    score: Int,
    onPlayAgain: () -> Unit
) {
    // Dismissing the dialog, for example by tapping outside it, runs the same play-again action as
    // the confirm button, so closing it always restarts the game.
    AlertDialog(
        onDismissRequest = { onPlayAgain() },
        confirmButton = {
            TextButton(
                onClick = onPlayAgain
            ) {
                Text("Oyna", color = Color(0xFF2196F3))
            }
        },
        title = {
            Text(
                text = "Tebrikler!",
                style = MaterialTheme.typography.headlineMedium
            )
        },
        text = {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "Oyunu $moves hamlede bitirdiniz!",
                    style = MaterialTheme.typography.bodyLarge
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "Puanınız: $score",
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold
                )
            }
        },
        shape = RoundedCornerShape(16.dp),
        containerColor = Color.White
    )
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ScoreText(text: String) {
    // The border and white background sit at the outer edge. The two padding calls then add up to
    // 16 dp left and right and 8 dp top and bottom, and the 40 dp height applies to the content
    // inside them.
    Row(
        modifier = Modifier
            .border(4.dp, Color.Yellow, RoundedCornerShape(8.dp))
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(8.dp)
            .padding(start = 8.dp, end = 8.dp)
            .height(40.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Loads the logo drawable through Glide, cropped into a 30 dp wide slot whose last 4 dp
        // are padding.
        GlideImage(
            model = R.drawable.logo,
            contentDescription = null,
            modifier = Modifier
                .width(30.dp)
                .padding(end = 4.dp),
            contentScale = ContentScale.Crop,
        )

        Text(
            text = text,
            color = Color.Black,
            fontFamily = FontFamily(Font(R.font.alef_bold)),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
fun EmojiGameScreen(viewModel: MemoryGameViewModel = hiltViewModel()) {
    val cards = viewModel.cards
    // Readers recompose only when the computed result changes, not on every card update. Since all
    // returns true on an empty list, an empty deck also counts as won.
    val isGameWon by remember { derivedStateOf { viewModel.cards.all { it.matched } } }
    // Kept apart from isGameWon so the dialog can be hidden by its own action. It is set to true
    // only by the effect below and to false only by the play-again action.
    var showWinDialog by remember { mutableStateOf(false) }

    val screenWidthDp = LocalConfiguration.current.screenWidthDp

    val gradientColors = listOf(Color(0xFFFFEB3B), Color(0xFF8BC34A), Color(0xFF00BCD4))
    val gradient = Brush.verticalGradient(colors = gradientColors)

    // Restarts whenever isGameWon changes. Only a change to true opens the dialog; a change back
    // to false leaves the dialog flag alone.
    LaunchedEffect(isGameWon) {
        if (isGameWon) {
            showWinDialog = true
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(gradient),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // On screens wider than 720 dp, an empty text item is added at the top, which together
            // with the 16 dp item spacing pushes the content down.
            if (screenWidthDp > 720) {
                item {
                    Text("")
                }
            }

            item {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    GameButton(text = "Hamle: ${viewModel.moves}") {}
                    ScoreText("Skor: ${viewModel.score}")
                }
            }

            // Splits the cards into rows of four; for example, 10 cards give rows of 4, 4 and 2.
            items(cards.chunked(4)) { row ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    row.forEach { card ->
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .aspectRatio(1f)
                        ) {
                            // A card is shown face up while it is turned over or already matched,
                            // so matched pairs stay visible and cannot be tapped.
                            FlippableCard(
                                card = card,
                                isFlipped = card.faceUp || card.matched,
                                onClick = { viewModel.flipCard(card) }
                            )
                        }
                    }
                    // Pads a short last row with empty square boxes of equal weight, so each card
                    // keeps a quarter of the row width. In the 10-card example, the last row gets
                    // two blanks.
                    repeat(4 - row.size) {
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .aspectRatio(1f)
                        )
                    }
                }
            }
        }

        if (showWinDialog) {
            // Moves and score are read when the dialog is composed. onPlayAgain resets the view
            // model before hiding the dialog.
            GameWonDialog(
                moves = viewModel.moves,
                score = viewModel.score,
                onPlayAgain = {
                    viewModel.reset()
                    showWinDialog = false
                }
            )
        }
    }
}
