/*
 * Maps an integer kind to one view model action, so a single zero-argument callback type can serve
 * several controls.
 */
package app.wordle.compose

import com.dortanix.tgrthaber.game.wordle.WordleViewModel

internal class WordleCallback(
    private val viewModel: WordleViewModel,
    private val kind: Int,
) : Function0<Unit> {

    /**
     * Kinds 2 and 3 both reset. Kind 4 and every other value, including negatives, open the alert
     * pop-up.
     */
    override fun invoke() = when (kind) {
        0 -> viewModel.onBackspacePress()
        1 -> viewModel.onEnterPress()
        2 -> viewModel.reset()
        3 -> viewModel.reset()
        4 -> viewModel.initAlertPopUp()
        else -> viewModel.initAlertPopUp()
    }
}
