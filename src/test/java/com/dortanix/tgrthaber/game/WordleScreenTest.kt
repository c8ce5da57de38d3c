package com.dortanix.tgrthaber.game

import android.app.Application
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.wordle.compose.WordleScreen
import com.dortanix.tgrthaber.game.wordle.WordleViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h1000dp")
class WordleScreenTest {
    @get:Rule val compose = ComposeHost()

    private fun type(word: String) {
        // hasClickAction picks the key, not the same letter already shown in the guess grid.
        word.forEach { compose.onNode(hasText("$it") and hasClickAction()).performClick() }
        compose.onNodeWithText("GİR").performClick()
    }

    @Test
    fun keyboardGuessesAreRefusedOrScoredUntilAWinOrALoss() {
        val vm = WordleViewModel(ApplicationProvider.getApplicationContext<Application>())
        compose.setContent { WordleScreen(vm) }
        // Set through reflection so the answer is fixed and the scores below are known.
        val target = WordleViewModel::class.java.getDeclaredField("targetWord").apply { isAccessible = true }
        target.set(vm, "KALEM")

        type("KAZMA")
        compose.onNodeWithText("Kelime listede yok!").assertExists()
        compose.onNodeWithText("Tamam").performClick()
        // The refused word stays typed until it is deleted.
        repeat(5) { compose.onNodeWithText("SİL").performClick() }

        type("KAPAK")
        // Against KALEM, K and A are in place (1); P, and the second A and K, which the word holds
        // once, score 3.
        assertEquals(listOf(1, 1, 3, 3, 3), vm.guesses.value[0].map { it.state })
        type("KALEM")
        compose.onNodeWithText("Kelimeyi doğru bildin!").assertExists()

        compose.onNodeWithText("Yeniden Başla").performClick()
        // Restart picks a new word, so it is fixed again.
        target.set(vm, "KALEM")
        // Six wrong guesses use every row and end the game.
        repeat(6) { type("KAPAK") }
        compose.onNodeWithText("Doğru kelime: KALEM").assertExists()
    }
}
