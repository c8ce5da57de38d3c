/*
 * Wraps a view model as a no-argument callback that resets the game when invoked.
 */
package app.game2048.screen

import com.dortanix.tgrthaber.game.game2048.Game2048ViewModel

class ViewModelActionLambda(
    private val viewModel: Game2048ViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Both branches call reset, so every kind value gives the same result.
        when (kind) {
            0 -> viewModel.reset()
            else -> viewModel.reset()
        }
    }
}
