package app.categoryscreen

import android.app.Application
import androidx.compose.material.Text
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.browse.ComponentActivityRule
import app.di.AppModule
import com.dortanix.tgrthaber.firebase.FirebaseViewModel
import com.dortanix.tgrthaber.presentation.categoryscreen.CategoryScreenViewModel
import com.dortanix.tgrthaber.presentation.navgraph.Category
import com.dortanix.tgrthaber.presentation.navgraph.Home
import com.dortanix.tgrthaber.presentation.navgraph.News
import data.ContentRepository
import data.StandInServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h1000dp")
class CategoryScreenTest {
    @get:Rule(order = 0)
    val server = StandInServer()

    @get:Rule(order = 1)
    val activity = ComponentActivityRule()

    @get:Rule(order = 2)
    val compose = createComposeRule()

    @Test
    fun categoryListsItsNewestArticlesAndOpensOne() {
        val model = CategoryScreenViewModel(
            ContentRepository(AppModule.provideApiService(AppModule.provideOkHttpClient())), FirebaseViewModel()
        )
        compose.setContent {
            val navController = rememberNavController()
            // The drawer's category link, as LinkClickHandler builds it.
            NavHost(navController, startDestination = Category("/gundem?response_type=json&is_mobile=1&new_type=1&p=1")) {
                composable<Category> { CategoryScreen(it.toRoute<Category>().seo, navController, model) }
                composable<News> { Text("article " + it.toRoute<News>().seo) }
                composable<Home> { Text("home") }
            }
        }
        // The first page holds the category's three newest articles, the newest first in the slider.
        val newest = "Tarihi çarşıda restorasyon tamamlandı"
        // Waits up to 10 s for the slider's card, found by its content description.
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription(newest).fetchSemanticsNodes().isNotEmpty() }
        // the slider's card shows the article's title
        compose.onNode(hasContentDescription(newest) and hasText(newest)).assertExists()
        // Newest first, in order. Each !! throws if the server's data lacks that level. Kotlin's
        // assert() checks only with JVM assertions on, which Gradle's test task enables by
        // default.
        assert(model.state.value.detailData!!.widgets!![0]!!.data!!.items!!.map { it!!.title } ==
            listOf(newest, "Okullarda yaz tatili takvimi belli oldu", "Hafta sonu yağmur bekleniyor"))

        // onFirst because the description can match more than one node.
        compose.onAllNodesWithContentDescription(newest).onFirst().performClick()
        compose.waitUntil(10_000) {
            compose.onAllNodesWithText("article /gundem/tarihi-carsida-restorasyon-tamamlandi-104").fetchSemanticsNodes().isNotEmpty()
        }
    }
}
