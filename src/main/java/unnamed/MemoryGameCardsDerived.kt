package unnamed

import com.dortanix.tgrthaber.game.emojigame.MemoryGameViewModel

internal class MemoryGameCardsDerived(
    private val viewModel: MemoryGameViewModel,
    private val kind: Int
) : () -> Any {
    // Kind 0 starts a new game; any other kind tells whether every card is matched.
    override fun invoke(): Any = when (this.kind) {
        // Resetting returns Unit so both branches fit the shared Any result type.
        0 -> {
            this.viewModel.reset()
            Unit
        }
        else -> viewModel.cards.all { it.matched }
    }
}
