/*
 * Renders a bold play-again button whose click calls the view model's reset. The class is itself a
 * composable function value, so a caller emits the button by invoking an instance.
 */
package app.wordle.compose

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.game.wordle.WordleViewModel

internal class PlayAgainButton(
    private val viewModel: WordleViewModel,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The container colour comes from R.color.lineColor instead of the theme's default button
        // colour.
        Button(
            onClick = viewModel::reset,
            colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.lineColor)),
        ) {
            Text(
                text = stringResource(R.string.play_again),
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
