package app.browse

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.navigation.compose.rememberNavController
import app.di.AppModule
import app.dravanex.DravanexScreen
import com.dortanix.tgrthaber.firebase.FirebaseViewModel
import com.dortanix.tgrthaber.presentation.dravanex.DravanexScreenViewModel
import data.ContentRepository
import data.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DravanexScreenTest {
    /**
     * Rule order: the server first, then the activity registration, then the compose rule, which
     * needs both when it launches its activity.
     */
    @get:Rule(order = 0)
    val server = StandInServer()

    @get:Rule(order = 1)
    val activity = ComponentActivityRule()

    @get:Rule(order = 2)
    val compose = createComposeRule()

    @Test
    fun breakingNewsListsTheNewestByHourAndRefreshesOnPull() {
        val model = DravanexScreenViewModel(
            ContentRepository(AppModule.provideApiService(AppModule.provideOkHttpClient())), FirebaseViewModel()
        )
        compose.setContent { DravanexScreen(rememberNavController(), model) }
        compose.waitUntil(10_000) {
            compose.onAllNodesWithText("Milli takımın aday kadrosu açıklandı").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("SON DAKİKA!").assertExists()
        val first = model.state.value.dravanex

        compose.onRoot().performTouchInput { swipeDown() }
        // Waits for a new list object, compared by identity, with loading done; the pull has to
        // replace the list, not just keep it.
        compose.waitUntil(10_000) { model.state.value.dravanex !== first && !model.state.value.loading }
        // Compared by value: the server answers the same, so the refreshed list equals the first
        // one.
        assertEquals(first, model.state.value.dravanex)
    }
}
