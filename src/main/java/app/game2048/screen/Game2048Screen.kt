package app.game2048.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dortanix.tgrthaber.game.game2048.Game2048ViewModel

/** The 2048 game: score row and new-game button over the swipeable 4 by 4 grid. */
@Composable
fun Game2048Screen(viewModel: Game2048ViewModel = hiltViewModel()) {
    val configuration = LocalConfiguration.current
    GameBoard(viewModel, configuration.screenWidthDp.toFloat(), configuration.screenHeightDp.toFloat()) {
        GameControls(viewModel)
        Grid(viewModel)
    }
}

/**
 * Takes the swipes over the whole screen and shows the end-of-game dialog once the game is won or
 * over; the dialog can only be left through its new-game button.
 */
@Composable
fun GameBoard(viewModel: Game2048ViewModel, width: Float, height: Float, content: @Composable () -> Unit) {
    val swipeHandled = remember { mutableStateOf(false) }
    Column(
        Modifier.size(width.dp, height.dp).pointerInput(Unit, DragGestureCoroutine(swipeHandled, viewModel)).padding(16.dp),
        Arrangement.spacedBy(16.dp),
        Alignment.CenterHorizontally
    ) { content() }
    if (viewModel.won || viewModel.gameOver) {
        AlertDialog(
            onDismissRequest = EmptyLambda,
            confirmButton = { GameEndButtonContent(ViewModelActionLambda(viewModel, 0)) },
            text = { GameEndDialogContent(viewModel.won, viewModel.score) }
        )
    }
}

@Composable
fun GameControls(viewModel: Game2048ViewModel) {
    Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
        Column {
            Text("Skor: ${viewModel.score}", fontWeight = FontWeight.Bold)
            Text("En Yüksek: ${viewModel.highScore}")
        }
        Button(onClick = ViewModelActionLambda(viewModel, 0), content = NewGameButtonContent.instance)
    }
}

@Composable
fun Grid(viewModel: Game2048ViewModel) {
    Column(
        Modifier.fillMaxWidth().aspectRatio(1f).background(Color(0xFFBBADA0), RoundedCornerShape(8.dp)).padding(4.dp)
    ) {
        viewModel.board.forEach { row ->
            Row(Modifier.weight(1f)) {
                row.forEach { value ->
                    // Empty cells are a lighter square with no number.
                    Box(
                        Modifier.weight(1f).aspectRatio(1f).padding(4.dp)
                            .background(if (value == 0) Color(0xFFCDC1B4) else Color(0xFFEDC22E), RoundedCornerShape(4.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        if (value != 0) Text("$value", fontSize = 20.sp, fontWeight = FontWeight.Bold, color = Color(0xFF776E65))
                    }
                }
            }
        }
    }
}
