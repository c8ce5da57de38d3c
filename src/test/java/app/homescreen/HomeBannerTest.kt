package app.homescreen

import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasText
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.di.AppModule
import com.dortanix.tgrthaber.firebase.FirebaseViewModel
import com.dortanix.tgrthaber.presentation.homescreen.HomeScreenViewModel
import com.google.android.gms.ads.AdView
import data.ContentRepository
import data.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import screens.screenHost
import screens.withActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeBannerTest {
    /**
     * Held as a field so the tests can reach its activity; the rule chain below wraps it.
     */
    private val compose = screenHost()

    /**
     * Server outermost: it is up before the activity and compose host start, and stops after them.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInServer()).around(withActivity(compose))

    private fun showHome(): List<AdView> {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val viewModel = HomeScreenViewModel(
            ContentRepository(AppModule.provideApiService(AppModule.provideOkHttpClient())),
            ContentRepository(AppModule.provideBookmarkDao(AppModule.provideBookmarkDatabase(context))),
            FirebaseViewModel(),
            context
        )
        compose.setContent { HomeScreen(rememberNavController(), viewModel) }
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasText("Tarihi çarşıda restorasyon tamamlandı"), useUnmergedTree = true)
                .fetchSemanticsNodes().isNotEmpty()
        }
        // Lets the views settle after the title appears, before the tree is searched for AdViews.
        compose.waitForIdle()
        return adViews(compose.activity.window.decorView)
    }

    /**
     * Collects every AdView in the view tree, depth first; an AdView's own children are not
     * searched.
     */
    private fun adViews(view: View): List<AdView> = when (view) {
        is AdView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { adViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun bannersRequestAnAdAndTheHomeSurvivesNoFill() {
        // The stand-in server's home marks masthead, square and sticky banners.
        assertTrue(showHome().isNotEmpty())
        // The first AdMobBanner log must be the no-fill failure; "Spor" still showing after it
        // proves the failure left the home intact.
        compose.waitUntil(5_000) { ShadowLog.getLogsForTag("AdMobBanner").isNotEmpty() }
        assertEquals("onAdFailedToLoad: No fill.", ShadowLog.getLogsForTag("AdMobBanner").first().msg)
        assertTrue(compose.onAllNodes(hasText("Spor"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun aPremiumUserGetsNoBanner() {
        // commit() writes synchronously, so the flag is stored before the view model is built.
        ApplicationProvider.getApplicationContext<Application>()
            .getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putBoolean("isPremiumUser", true).commit()
        assertEquals(emptyList<AdView>(), showHome())
    }
}
