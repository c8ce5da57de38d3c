package com.dortanix.tgrthaber.cozenkazanir

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AppModule
import com.dortanix.tgrthaber.cozenkazanir.repository.CKRepository
import com.dortanix.tgrthaber.cozenkazanir.viewModel.AutoCozenKazanirViewModel
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel
import com.dortanix.tgrthaber.cozenkazanir.viewModel.setTimerValue
import data.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A plain Application instead of the manifest's, so each view model here is built by hand.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CozenKazanirViewModelTest {
    @get:Rule
    val server = StandInServer()

    // As app/di/SwitchingProvider builds it.
    private fun viewModel() = CozenKazanirViewModel(
        CKRepository(AppModule.provideCKApi(AppModule.provideOkHttpClient())),
        ApplicationProvider.getApplicationContext()
    )

    @Test
    fun smsCodeSignsInAndTheSessionIsRestored() = runBlocking {
        val vm = viewModel()
        vm.sendSmsPassword("5551112233")
        assertTrue(vm.showKod.value)
        // 12345 is the code the server accepts; 99999 in the next test is refused.
        vm.verifySmsCode("5551112233", "12345")
        assertTrue(vm.isSignedIn.value)
        val guid = vm.guid.value!!

        // A new view model shares only the guid saved in sharedPref, as after a restart.
        val next = viewModel()
        next.checkSignInStatus()
        assertEquals(guid, next.guid.value)
        assertEquals("5551112233", next.currentUser.value!!.telefon)
    }

    @Test
    fun wrongSmsCodeLeavesTheUserSignedOut() = runBlocking {
        val vm = viewModel()
        vm.verifySmsCode("5551112233", "99999")
        assertFalse(vm.isSignedIn.value)
        assertNull(vm.guid.value)
        // Nothing was saved to the preferences either.
        assertNull(vm.getSavedGuid())
        assertTrue(vm.showErrorAlert.value)
    }

    @Test
    fun answeredQuestionShowsInTheResult() = runBlocking {
        val vm = viewModel()
        vm.verifyMailCode("ornek@example.com", "54321")
        val guid = vm.guid.value
        vm.soru()
        assertEquals("Soru", vm.soruResponse.value!!.durum)
        assertEquals("Ankara", vm.soruResponse.value!!.secenek2)

        // B, with Ankara as secenek2, is the right answer: it scores 10 and its secenek_durum is
        // 1.
        vm.sendCoktanSecmeli(guid, "B")
        vm.yarismaSonuc(guid)
        val result = vm.puanTablosu.value!!
        assertEquals(10.0, result.toplamPuan!!, 0.0)
        assertEquals("1", result.sonuclar!!.single().secenek_durum)
        assertTrue(vm.checkParticipation(guid))
    }

    @Test
    fun liveQuestionAnswerCountsInTheCompetitions() = runBlocking {
        val vm = viewModel()
        vm.verifySmsCode("5551112233", "12345")
        val guid = vm.guid.value
        // Four answers in all, three letters and then the live one; the tally below is 3 right and
        // 1 wrong.
        listOf("B", "A", "A").forEach { vm.soru(); vm.sendCoktanSecmeli(guid, it) }
        // The fourth question is the live one (canli_soru 1), answered with a number, not a
        // letter.
        vm.soru()
        assertEquals("1", vm.soruResponse.value!!.canli_soru)
        vm.sendCanliSoru(guid, 365)
        vm.soru()
        assertEquals("Bitti", vm.soruResponse.value!!.durum)
        vm.yarismalarim(guid)
        assertEquals(3, vm.yarismalarim.value.single().dogru)
        assertEquals(1, vm.yarismalarim.value.single().yanlis)
    }

    @Test
    fun deactivationEndsTheSession() = runBlocking {
        val vm = viewModel()
        vm.verifySmsCode("5551112233", "12345")
        vm.deactivateUser(vm.guid.value)
        assertFalse(vm.isSignedIn.value)
        assertNull(vm.getSavedGuid())

        val next = viewModel()
        next.checkSignInStatus()
        assertNull(next.guid.value)
        assertFalse(next.isSignedIn.value)
    }

    @Test
    fun aSavedSessionTheServerNoLongerHasLeavesTheUserSignedOut() = runBlocking {
        val vm = viewModel()
        // A guid the server doesn't know: checking it must clear the session, not sign in.
        vm.sharedPref.edit().putString("guid", "eski-oturum").commit()
        vm.checkSignInStatus()
        assertNull(vm.guid.value)
        assertFalse(vm.isSignedIn.value)
    }

    @Test
    fun autoContestAnswerShowsInItsResultAndCompetitions() = runBlocking {
        val vm = viewModel()
        vm.verifySmsCode("5551112233", "12345")
        val guid = vm.guid.value!!
        // A second view model for the auto contest, sharing only the guid from the first one's
        // sign-in.
        val auto = AutoCozenKazanirViewModel(CKRepository(AppModule.provideCKApi(AppModule.provideOkHttpClient())),
            ApplicationProvider.getApplicationContext())
        auto.autoSoru(guid)
        // sira counts the questions: 1 at first, 2 after one answer.
        assertEquals(1, auto.soruResponse.value!!.sira)

        auto.sendAutoCoktanSecmeli(guid, "B")
        auto.autoSoru(guid)
        assertEquals(2, auto.soruResponse.value!!.sira)
        auto.autoYarismaSonuc(guid)
        assertEquals(10.0, auto.puanTablosu.value!!.toplamPuan!!, 0.0)
        auto.autoYarismalarim(guid)
        assertEquals(1, auto.yarismalarim.value.single().dogru)
    }

    @Test
    fun countdownReachingZeroRaisesTheTimeOut() {
        val vm = viewModel()
        vm.resetTimer()
        assertEquals(30, vm.time.value)
        // From 30 down to 2, so the countdown reaches zero within the 5 s below.
        vm.setTimerValue(2)
        val end = System.currentTimeMillis() + 5_000
        // Polls for up to 5 s of real time, each time running what the main looper has queued.
        while (!vm.isTimeOutPresented.value && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(vm.isTimeOutPresented.value)
        assertEquals(0, vm.time.value)
        // Stops the timer so it doesn't outlive the test.
        vm.stopTimer()
    }
}
