/*
 * Handles one card tap in two phases keyed on the view model's pendingIndex. A first tap stores
 * the index and turns the card up. A second tap counts a move, turns its card up and compares the
 * two emojis. After 400 ms a pair is marked matched and scores 2; otherwise both cards are turned
 * down. The processing flag stays true for the whole call.
 */
package app.memory.model

import android.util.Log
import com.dortanix.tgrthaber.game.emojigame.MemoryGameViewModel
import kotlinx.coroutines.delay

// Turns a card face up and, once two cards are open, checks them for a match.
internal suspend fun MatchChecker(viewModel: MemoryGameViewModel, index: Int) {
    viewModel.updateProcessing(true)
    try {
        val first = viewModel.pendingIndex
        if (first == null) {
            viewModel.pendingIndex = index
            viewModel.updateCard(index, faceUp = true)
            return
        }

        // The slot is cleared before the delay, so the next call starts a new pair.
        viewModel.pendingIndex = null
        viewModel.updateMoves(viewModel.moves + 1)
        viewModel.updateCard(index, faceUp = true)
        val matched = viewModel.cards[first].emoji == viewModel.cards[index].emoji
        if (matched) {
            delay(400)
            viewModel.updateCard(index, matched = true)
            viewModel.updateCard(first, matched = true)
            viewModel.updateScore(viewModel.score + 2)
        } else {
            delay(400)
            viewModel.updateCard(index, faceUp = false)
            viewModel.updateCard(first, faceUp = false)
        }
    } catch (e: Exception) {
        Log.e("MemoryGameViewModel", e.localizedMessage ?: "Unknown error")
    } finally {
        // This runs on return, success and logged failure alike, so processing is always reset.
        viewModel.updateProcessing(false)
    }
}
