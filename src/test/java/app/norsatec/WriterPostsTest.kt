package app.norsatec

import android.app.Application
import androidx.compose.material.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import androidx.test.core.app.ApplicationProvider
import app.categoryscreen.CategoryScreen
import app.di.AppModule
import com.dortanix.tgrthaber.firebase.FirebaseViewModel
import com.dortanix.tgrthaber.presentation.categoryscreen.CategoryScreenViewModel
import com.dortanix.tgrthaber.presentation.navgraph.Category
import com.dortanix.tgrthaber.presentation.navgraph.Home
import com.dortanix.tgrthaber.presentation.navgraph.NorsaTec
import com.dortanix.tgrthaber.presentation.norsatec.NorsaTecViewModel
import com.dortanix.tgrthaber.presentation.textsizescreen.TextSizeViewModel
import data.ContentRepository
import data.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import app.browse.ComponentActivityRule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h1000dp")
class WriterPostsTest {
    /**
     * The rules start in this order: the server, then the activity, with the compose rule
     * innermost, as in the other screen tests.
     */
    @get:Rule(order = 0)
    val server = StandInServer()

    @get:Rule(order = 1)
    val activity = ComponentActivityRule()

    @get:Rule(order = 2)
    val compose = createComposeRule()

    @Test
    fun aWritersPageListsTheirPostsAndOneOpens() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val repository = ContentRepository(AppModule.provideApiService(AppModule.provideOkHttpClient()))
        // The model is built outside the composition, so the test can read its state after the
        // navigation.
        val writerModel = NorsaTecViewModel(repository, FirebaseViewModel())
        // The post's detail asks hiltViewModel() for TextSizeViewModel: with no Hilt here, it finds this one.
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        ViewModelProvider(owner, viewModelFactory { initializer { TextSizeViewModel(app) } })[TextSizeViewModel::class.java]
        compose.setContent {
            val navController = rememberNavController()
            // The writer's page as a writer card opens it (WriterFeedNavigationLambda).
            NavHost(navController, startDestination = Category("/yazarlar/ayse-kaya?p=1&response_type=json&is_mobile=1&new_type=1")) {
                composable<Category> {
                    CategoryScreen(it.toRoute<Category>().seo, navController, CategoryScreenViewModel(repository, FirebaseViewModel()))
                }
                composable<NorsaTec> {
                    CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                        // Only the post screen gets owner, so its TextSizeViewModel lookup finds
                        // the instance made above.
                        NorsaTecScreen(it.toRoute<NorsaTec>().seo, navController, writerModel)
                    }
                }
                // Home is a bare text, so navigating there needs no home screen.
                composable<Home> { Text("home") }
            }
        }
        // Both of the writer's columns are listed, the newest first.
        val newest = "Enflasyonla yaşamayı öğrenmek Devamını oku"
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription(newest).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Faiz kararının düşündürdükleri Devamını oku").assertExists()

        // The card holds the content description, but the click action sits on one of its
        // children; filterToOne picks that child.
        compose.onNodeWithContentDescription(newest).onChildren().filterToOne(hasClickAction()).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Bütçe yapmanın yeni kuralları.").fetchSemanticsNodes().isNotEmpty() }
        // The post first, then the writer's other post of the day, as the pager's pages.
        assertEquals(listOf(501, 502), writerModel.state.value.detailData!!.widgets!!.single()!!.data!!.info!!.let {
            listOf(it.id, it.TodayWriterPosts!!.single()!!.info!!.id)
        })
    }

    @Test
    fun theWritersPageListsTheWritersAndOneOpensTheirPage() {
        val repository = ContentRepository(AppModule.provideApiService(AppModule.provideOkHttpClient()))
        lateinit var navController: NavHostController
        compose.setContent {
            navController = rememberNavController()
            // The drawer's "Yazarlar" link, as LinkClickHandler builds it.
            NavHost(navController, startDestination = Category("/yazarlar?response_type=json&is_mobile=1&new_type=1&p=1")) {
                composable<Category> {
                    // remember keeps this view model when the test pops back to the writers' page.
                    CategoryScreen(it.toRoute<Category>().seo, navController, remember { CategoryScreenViewModel(repository, FirebaseViewModel()) })
                }
                // The post destination only shows its seo, so the route can be asserted as
                // on-screen text.
                composable<NorsaTec> { Text(it.toRoute<NorsaTec>().seo) }
                composable<Home> { Text("home") }
            }
        }
        // A day's column card opens the column on the writer's post screen.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Derbinin ardından") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Derbinin ardından") and hasClickAction()).performClick()
        // The match is a substring because the seo goes on with a query string after "?".
        compose.onNodeWithText("/yazarlar/mehmet-yildiz/derbinin-ardindan-601?", substring = true).assertExists()
        // Navigation state may only change on the UI thread. Popping returns to the writers' page.
        compose.runOnUiThread { navController.popBackStack() }
        // The writers' row: each writer opens that writer's page of columns.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Mehmet Yıldız") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        // The writer's name can appear on more than one clickable node, so the first one is taken.
        compose.onAllNodes(hasText("Ayşe Kaya") and hasClickAction()).onFirst().performClick()
        compose.waitUntil(10_000) {
            compose.onAllNodesWithContentDescription("Enflasyonla yaşamayı öğrenmek Devamını oku").fetchSemanticsNodes().isNotEmpty()
        }
    }
}
