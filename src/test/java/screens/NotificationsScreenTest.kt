package screens

import android.app.Application
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.di.AppModule
import com.dortanix.tgrthaber.firebase.FirebaseViewModel
import com.dortanix.tgrthaber.presentation.navgraph.News
import com.dortanix.tgrthaber.presentation.navgraph.Notifications
import com.dortanix.tgrthaber.presentation.notificationsscreen.NotificationScreenViewModel
import data.ContentRepository
import data.StandInServer
import notifications.NotificationsScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsScreenTest {
    private val compose = screenHost()

    @get:Rule
    val rules = withActivity(RuleChain.outerRule(StandInServer()).around(compose))

    @Test
    fun pastNotificationsAreListedAndOneOpensItsArticle() {
        // Built in the test body, after the rules, so the server address is already set.
        val viewModel = NotificationScreenViewModel(
            ContentRepository(AppModule.provideApiService(AppModule.provideOkHttpClient())), FirebaseViewModel()
        )
        lateinit var navController: NavHostController
        compose.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = Notifications) {
                composable<Notifications> { NotificationsScreen(navController, viewModel) }
                composable<News> { }
            }
        }
        // Waits for the list loaded from the server.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Kentte yeni metro hattı açıldı").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("BİLDİRİMLER").assertExists()
        // Tapping a notification opens News with its article's seo.
        compose.onNodeWithText("Altın fiyatlarında yükseliş sürüyor").performClick()
        compose.waitForIdle()
        assertEquals("/ekonomi/altin-fiyatlarinda-yukselis-suruyor-202", navController.currentBackStackEntry!!.toRoute<News>().seo)
    }
}
