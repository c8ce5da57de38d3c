package app.homescreen

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.di.AppModule
import com.dortanix.tgrthaber.firebase.FirebaseViewModel
import com.dortanix.tgrthaber.presentation.homescreen.HomeScreenViewModel
import data.ContentRepository
import data.StandInServer
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import screens.screenHost
import screens.withActivity

/** The update check: remote settings against the app's version decide the forced or the optional prompt. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateCheckTest {
    private val compose = screenHost()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInServer()).around(withActivity(compose))

    /**
     * The property lives for the whole JVM; clearing it stops one test's settings from reaching
     * the next.
     */
    @After
    fun clearConfig() {
        System.clearProperty("tgrthaber.remote.config")
    }

    /** The home screen with these remote settings; the app's own version code is 1. */
    private fun homeWith(settings: String) {
        // A fresh temp file per call, deleted when the JVM exits; its path reaches the app through
        // a system property.
        val file = File.createTempFile("remote", ".properties").apply { writeText(settings); deleteOnExit() }
        // Set before the view model is built.
        System.setProperty("tgrthaber.remote.config", file.path)
        val context = ApplicationProvider.getApplicationContext<Application>()
        val viewModel = HomeScreenViewModel(
            ContentRepository(AppModule.provideApiService(AppModule.provideOkHttpClient())),
            ContentRepository(AppModule.provideBookmarkDao(AppModule.provideBookmarkDatabase(context))),
            FirebaseViewModel(),
            context
        )
        compose.setContent { HomeScreen(rememberNavController(), viewModel) }
    }

    @Test
    fun belowTheMinimumVersionTheForcedPromptSendsToTheStore() {
        // Minimum 2 is above version 1: forced prompt. Latest 2 is above 1 too, so the optional
        // prompt also appears.
        homeWith("android_min_version=2\nandroid_latest_version=2\n")
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Güncelleme Gerekli")).fetchSemanticsNodes().isNotEmpty() }
        // No "No" button anywhere: neither prompt can be declined.
        assertEquals(0, compose.onAllNodes(hasText("No")).fetchSemanticsNodes().size)
        // below the latest version too: the optional prompt is up as well, also forced
        compose.onAllNodesWithText("Update").onFirst().performClick()
        // onFirst above because both prompts are up, giving two Update buttons.
        // nextStartedActivity returns and removes the last started intent; if nothing started, it
        // is null and .action throws.
        val sent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.dortanix.tgrthaber", sent.dataString)
    }

    @Test
    fun belowTheLatestVersionTheOptionalPromptCanBeDeclined() {
        // Minimum 1 equals the version, so no forced prompt; latest 2 is higher, so the optional
        // one shows.
        homeWith("android_min_version=1\nandroid_latest_version=2\n")
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Yeni Versiyon Mevcut")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("No").performClick()
        // Declining dismisses the prompt: waits until its title is gone.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Yeni Versiyon Mevcut")).fetchSemanticsNodes().isEmpty() }
    }
}
