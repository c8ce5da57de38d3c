package com.dortanix.tgrthaber.game

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dortanix.tgrthaber.game.emojigame.MemoryGameViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.EmojiGameScreen
import java.time.Duration

/**
 * A 1000dp tall screen so all 20 cards of the grid are composed and tappable.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h1000dp")
class EmojiGameScreenTest {
    @get:Rule val compose = ComposeHost()

    // The cards in the grid's order; the move counter is a button too.
    private fun tap(index: Int) {
        // Indices follow vm.cards; the tests use a card's id as its position.
        compose.onAllNodes(hasClickAction() and !hasText("Hamle", substring = true))[index].performClick()
        compose.waitForIdle()
    }

    // MatchChecker keeps a pair open for 400 ms before it turns a miss back or marks a match.
    private fun settle() {
        // 500 ms, past MatchChecker's 400 ms wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        compose.waitForIdle()
    }

    @Test
    fun cardsFlipPairsStayMissesTurnBackAndAWinOffersANewGame() {
        val vm = MemoryGameViewModel()
        compose.setContent { EmojiGameScreen(vm) }
        val cards = vm.cards
        val first = cards[0].emoji

        tap(0)
        compose.onNodeWithText(first).assertExists()
        // A card with another emoji makes a sure miss, so both turn back.
        tap(cards.indexOfFirst { it.emoji != first })
        settle()
        compose.onAllNodesWithText(first).assertCountEquals(0)
        compose.onNodeWithText("Hamle: 1").assertExists()

        // Each emoji sits on two cards. The 10 pairs add 10 moves to the miss, 11 in all, and the
        // score reaches 20.
        cards.groupBy { it.emoji }.values.forEach { (a, b) -> tap(a.id); tap(b.id); settle() }
        compose.onAllNodesWithText(first).assertCountEquals(2)
        compose.onNodeWithText("Skor: 20").assertExists()
        compose.onNodeWithText("Oyunu 11 hamlede bitirdiniz!").assertExists()

        compose.onNodeWithText("Oyna").performClick()
        compose.onNodeWithText("Hamle: 0").assertExists()
        compose.onAllNodesWithText("?").assertCountEquals(20)
    }
}
