/*
 * Shows a "Yeni Oyun" button as a list item; pressing it runs MemoryGameCardsDerived kind 0, which
 * resets the view model.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dortanix.tgrthaber.game.emojigame.MemoryGameViewModel

internal class NewGameButtonItem(
    private val viewModel: MemoryGameViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        GameButton("Yeni Oyun", MemoryGameCardsDerived(this.viewModel, 0))
    }
}
