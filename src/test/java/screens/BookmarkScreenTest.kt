package screens

import android.app.Application
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import androidx.test.core.app.ApplicationProvider
import app.di.AppModule
import app.notification.AddBookmarkAction
import bookmarkscreen.BookmarkScreen
import com.dortanix.tgrthaber.domain.model.ItemA
import com.dortanix.tgrthaber.presentation.bookmarkscreen.BookmarkScreenViewModel
import com.dortanix.tgrthaber.presentation.navgraph.Bookmark
import com.dortanix.tgrthaber.presentation.navgraph.News
import data.ContentRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookmarkScreenTest {
    /**
     * Not a rule by itself: withActivity wraps it so the activity is registered first.
     */
    private val compose = screenHost()

    @get:Rule
    val rules = withActivity(compose)

    @Test
    fun savedArticleOpensAndIsDeletedBySwipe() {
        val local = ContentRepository(
            AppModule.provideBookmarkDao(AppModule.provideBookmarkDatabase(ApplicationProvider.getApplicationContext()))
        )
        val title = "Derbide kazanan çıkmadı"
        val next = "Kupa finali canlı anlatım"
        // Two bookmarks, so deleting one can be told apart from clearing the list.
        runBlocking { AddBookmarkAction(local)(ItemA(id = 7, title = title, title_list = title, seo = "/spor/derbi-7")) }
        runBlocking { AddBookmarkAction(local)(ItemA(id = 8, title = next, title_list = next, seo = "/spor/kupa-8")) }
        val viewModel = BookmarkScreenViewModel(local)
        lateinit var navController: NavHostController
        compose.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = Bookmark) {
                composable<Bookmark> { BookmarkScreen(navController, viewModel) }
                // Empty destination: only the route and its argument are checked.
                composable<News> { }
            }
        }
        // Bookmarks load asynchronously, so the test waits for the row to appear.
        compose.waitUntil(10_000) { compose.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(title).performClick()
        compose.waitForIdle()
        // The click navigates with the bookmark's seo as the News argument.
        assertEquals("/spor/derbi-7", navController.currentBackStackEntry!!.toRoute<News>().seo)

        // Back stack changes run on the UI thread.
        compose.runOnUiThread { navController.popBackStack() }
        compose.waitUntil(10_000) { compose.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(title).performTouchInput { swipeLeft() }
        // The swipe deletes from the database too, leaving only id 8.
        compose.waitUntil(10_000) { runBlocking { local.bookmarkDao.getBookmarks() }.map { it.id } == listOf(8) }
        // The row goes once the screen sees the database change.
        compose.waitUntil(10_000) { compose.onAllNodesWithText(title).fetchSemanticsNodes().isEmpty() }
        // the next bookmark's row stays
        compose.onNodeWithText(next).assertExists()
    }
}
