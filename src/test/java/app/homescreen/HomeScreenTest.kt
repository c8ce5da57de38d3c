package app.homescreen

import android.app.Application
import android.provider.Settings
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.browse.ComponentActivityRule
import app.di.AppModule
import com.bumptech.glide.Glide
import com.dortanix.tgrthaber.firebase.FirebaseViewModel
import com.dortanix.tgrthaber.presentation.homescreen.HomeScreenViewModel
import data.ContentRepository
import data.StandInServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import state.SampleItemProvider
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToIndex
import app.ui.components.NewsCardList
import com.dortanix.tgrthaber.domain.model.ItemA

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeScreenTest {
    private val compose = createComposeRule()

    /**
     * Server, then activity registration, then compose: the compose rule starts last and stops
     * first.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInServer()).around(ComponentActivityRule()).around(compose)

    /**
     * categoryScore is static; clearing it keeps one test's scores from satisfying the next test's
     * wait.
     */
    @After
    fun tearDown() {
        Glide.tearDown()
        SampleItemProvider.categoryScore = null
    }

    @Test
    fun feedShowsTheServersHomeWidgets() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Set before the view model is built, so the id is in place when it starts loading.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "5f3c9a1e7b2d4c60")
        val viewModel = HomeScreenViewModel(
            ContentRepository(AppModule.provideApiService(AppModule.provideOkHttpClient())),
            ContentRepository(AppModule.provideBookmarkDao(AppModule.provideBookmarkDatabase(context))),
            FirebaseViewModel(),
            context
        )
        compose.setContent { HomeScreen(rememberNavController(), viewModel) }
        // The news card widget ("Gündem") and the four-card widget ("Spor") of the home data.
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasText("Tarihi çarşıda restorasyon tamamlandı"), useUnmergedTree = true)
                .fetchSemanticsNodes().isNotEmpty()
        }
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasText("Spor"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
        // With the device's id, the reader's category scores are fetched for the ordered-news page.
        compose.waitUntil(10_000) { SampleItemProvider.categoryScore != null }
        // Order matters: the scores must come in this order. Kotlin's assert() checks only with
        // JVM assertions on.
        assert(SampleItemProvider.categoryScore!!.map { it.category } == listOf("Gündem", "Spor", "Ekonomi"))
        // The currency list shows the Dolar's rate.
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasText("38.41"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun aTwoPerPageWidgetShowsItsThirdAndFourthItemsOnItsSecondPage() {
        // Four items, two per page: page index 1 should hold items 3 and 4.
        val items = (1..4).map { ItemA(id = it, title = "Haber $it", design_type = 1) }
        compose.setContent { NewsCardList(items, rememberNavController(), "Gündem", null) }
        // Index 1 is the second page.
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(1)
        compose.onNodeWithText("Haber 3").assertExists()
        compose.onNodeWithText("Haber 4").assertExists()
    }
}
