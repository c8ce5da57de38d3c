package app.browse

import android.app.Application
import androidx.compose.material.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.di.AppModule
import app.search.ui.SearchScreen
import com.dortanix.tgrthaber.firebase.FirebaseViewModel
import com.dortanix.tgrthaber.presentation.navgraph.News
import com.dortanix.tgrthaber.presentation.navgraph.Search
import com.dortanix.tgrthaber.presentation.searchScreen.SearchScreenViewModel
import data.ContentRepository
import data.StandInServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h1000dp")
class SearchScreenTest {
    @get:Rule(order = 0)
    val server = StandInServer()

    @get:Rule(order = 1)
    val activity = ComponentActivityRule()

    @get:Rule(order = 2)
    val compose = createComposeRule()

    private fun show(hint: String? = null) {
        val model = SearchScreenViewModel(
            ContentRepository(AppModule.provideApiService(AppModule.provideOkHttpClient())), FirebaseViewModel()
        )
        compose.setContent {
            val navController = rememberNavController()
            val scope = rememberCoroutineScope()
            NavHost(navController, startDestination = Search(hint)) {
                composable<Search> { SearchScreen(navController, scope, model, it.toRoute<Search>().keyword) }
                composable<News> { Text("article " + it.toRoute<News>().seo) }
            }
        }
    }

    /**
     * Waits up to 10 s for any node containing the text; throws when it never appears.
     */
    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun submittedKeywordListsMatchesKeepsItAndOpensTheArticle() {
        show()
        compose.onNode(hasSetTextAction()).performTextInput("dolar")
        // The keyboard action submits the typed keyword.
        compose.onNode(hasSetTextAction()).performImeAction()
        waitFor("Dolar haftaya yatay başladı")
        compose.onNodeWithText("1 sonuç bulundu", substring = true).assertExists()

        // The keyword is offered under the bar; the close button empties the bar, and the recent
        // search puts its keyword back.
        val count = { compose.onAllNodesWithText("dolar").fetchSemanticsNodes().size }
        // Two matches: the keyword in the bar and the one offered below it.
        compose.waitUntil(5_000) { count() == 2 }
        compose.onNodeWithContentDescription("").performClick()
        // One left once the bar is emptied: only the offered keyword.
        compose.waitUntil(5_000) { count() == 1 }
        compose.onNodeWithText("dolar").performClick()
        // Back to two: clicking the offered keyword refilled the bar.
        compose.waitUntil(5_000) { count() == 2 }

        // onFirst because the title can match more than one node.
        compose.onAllNodesWithText("Dolar haftaya yatay başladı").onFirst().performClick()
        waitFor("article /ekonomi/dolar-haftaya-yatay-basladi-201")
    }
}
