package com.dortanix.tgrthaber.game

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.game.wordle.WordleViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WordleViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun guessOutsideTheWordListIsRefused() {
        val vm = WordleViewModel(context)
        "QQQQQ".forEach(vm::onKeyPress)
        vm.onEnterPress()
        assertTrue(vm.showAlert.value)
        assertEquals("Kelime listede yok!", vm.alertMessage.value)
        // A refused guess leaves the row where it was.
        assertEquals(0, vm.currentRow.value)

        vm.hideAlert()
        // The first word of the app's list is accepted and moves to the next row.
        vm.makeGuess(context.resources.getStringArray(R.array.valid_words).first().toList())
        assertEquals(1, vm.currentRow.value)
    }

    // TABAK holds two A's, so of ARABA's three only the first two turn yellow.
    @Test
    fun repeatedLettersAreColouredOnlyAsOftenAsTheWordHoldsThem() {
        val vm = WordleViewModel(context)
        WordleViewModel::class.java.getDeclaredField("targetWord").apply { isAccessible = true }.set(vm, "TABAK")
        vm.makeGuess("ARABA".toList())
        // 2 marks a letter found elsewhere, 3 one not counted: B is yellow, R and the third A are
        // not.
        assertEquals(listOf(2, 3, 2, 2, 3), vm.guesses.value[0].map { it.state })
    }
}
