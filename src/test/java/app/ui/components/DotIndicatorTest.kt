package app.ui.components

import android.app.Application
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.onNodeWithTag
import com.dortanix.tgrthaber.game.ComposeHost
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DotIndicatorTest {
    @get:Rule val compose = ComposeHost()

    @Test
    fun thePagersDotsTakeTheirRoom() {
        compose.setContent {
            // The tag sits on a wrapping Box, so the size read back is the space the dots take up.
            Box(Modifier.testTag("dots")) { DotIndicator(3, rememberPagerState { 3 }, "#C52027") }
        }
        // three 6.dp dots 8.dp apart
        assert(compose.onNodeWithTag("dots").fetchSemanticsNode().size.width > 0)
    }
}
