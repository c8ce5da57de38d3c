package app.brinevik

import android.app.Application
import androidx.compose.material.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import androidx.test.core.app.ApplicationProvider
import app.browse.ComponentActivityRule
import app.di.AppModule
import com.dortanix.tgrthaber.domain.model.CategoryScoreItem
import com.dortanix.tgrthaber.presentation.brinevik.BrineVikViewModel
import com.dortanix.tgrthaber.presentation.navgraph.Home
import com.dortanix.tgrthaber.presentation.navgraph.News
import com.dortanix.tgrthaber.presentation.navgraph.OrderedNews
import data.ContentRepository
import data.StandInServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import state.SampleItemProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h1000dp")
class OrderedNewsScreenTest {
    /**
     * StandInServer is applied first (order 0), so it starts before the activity and compose
     * rules.
     */
    @get:Rule(order = 0)
    val server = StandInServer()

    @get:Rule(order = 1)
    val activity = ComponentActivityRule()

    @get:Rule(order = 2)
    val compose = createComposeRule()

    /**
     * categoryScore lives on a singleton, so resetting it keeps these scores out of later tests.
     */
    @After
    fun forgetScores() {
        SampleItemProvider.categoryScore = null
    }

    @Test
    fun slicesFollowTheScoresAndTheNewsFollowTheSlices() {
        // The reader's scores name two categories; the two missing slices are filled with defaults.
        SampleItemProvider.categoryScore = listOf(CategoryScoreItem("Ekonomi", 60.0), CategoryScoreItem("Gündem", 30.0))
        // Built by hand so the test can read its aiCategories and state directly.
        val model = BrineVikViewModel(
            ApplicationProvider.getApplicationContext(),
            ContentRepository(AppModule.provideApiService(AppModule.provideOkHttpClient()))
        )
        compose.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = OrderedNews) {
                composable<OrderedNews> { BrineVik(navController, model) }
                composable<News> { Text("article " + it.toRoute<News>().seo) }
                composable<Home> { Text("home") }
            }
        }
        val first = "Altın fiyatlarında yükseliş sürüyor"
        // Waits up to 10 seconds for the first article to load and be drawn.
        compose.waitUntil(10_000) { compose.onAllNodesWithText(first).fetchSemanticsNodes().isNotEmpty() }
        // Scored categories come first in score order with their scores kept, and the missing ones
        // get 50.0 from categoryScoreList.
        assert(model.aiCategories.value.map { it.name to it.degrees } ==
            listOf("Ekonomi" to 60.0, "Gündem" to 30.0, "Spor" to 50.0, "Politika" to 50.0))
        // Ekonomi's news first, then Spor's, then Gündem's, each newest first.
        assert(model.state.value.orderedData!!.map { it.tagName }.distinct() == listOf("Ekonomi", "Spor", "Gündem"))
        assert(model.state.value.orderedData!!.first().title == first)

        // Clicking the article must navigate to News with that article's seo.
        compose.onAllNodesWithText(first).onFirst().performClick()
        compose.waitUntil(10_000) {
            compose.onAllNodesWithText("article /ekonomi/altin-fiyatlarinda-yukselis-suruyor-202").fetchSemanticsNodes().isNotEmpty()
        }
    }
}
