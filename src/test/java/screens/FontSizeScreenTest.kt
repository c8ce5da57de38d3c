package screens

import android.app.Application
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.textsize.screen.FontSizeScreen
import com.dortanix.tgrthaber.presentation.textsizescreen.TextSizeViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FontSizeScreenTest {
    /**
     * Wrapped by withActivity below so the activity is registered before it launches.
     */
    private val compose = screenHost()

    @get:Rule
    val rules = withActivity(compose)

    @Test
    fun choosingASizeIsKeptForTheArticles() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The scale is kept through the context, not through this view model instance.
        compose.setContent { FontSizeScreen(TextSizeViewModel(context)) }
        // The four steps show the same sample text; the third is 1.25 times the base size.
        compose.onAllNodesWithText("Bu bir örnek metin boyutudur.")[2].performClick()
        // The click's write must finish before a new view model reads it.
        compose.waitForIdle()
        // A view model made later, as the article screen makes one, reads the stored scale.
        assertEquals(1.25f, TextSizeViewModel(context).textScale)
    }
}
