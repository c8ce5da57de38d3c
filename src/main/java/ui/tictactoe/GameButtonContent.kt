/*
 * Builds a composable lambda that draws a full-width, 48 dp tall, rounded pink button which, when
 * pressed, tells the view model that the player chose X.
 */
package ui.tictactoe

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.game.tictactoe.TicTacToeEvent
import com.dortanix.tgrthaber.game.tictactoe.TicTacToeViewModel
import gamestate.Cell

/**
 * Not itself composable: it returns a composable lambda, so the caller decides where it runs.
 * colorResource is only read when that lambda is invoked inside composition, and viewModel is
 * captured for the click handler.
 */
fun GameButtonContent(viewModel: TicTacToeViewModel): @Composable () -> Unit = {
            Button(
                onClick = { viewModel.onEvent(TicTacToeEvent.SelectPlayer(Cell.X)) },
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .height(48.dp),
                colors = androidx.compose.material3.ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.easy_pink)  // R.color.easy_pink renk kaynağını kullanıyoruz
                ),
                shape = RoundedCornerShape(12.dp)
            ) {
            }
}
