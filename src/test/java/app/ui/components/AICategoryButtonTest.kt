package app.ui.components

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import com.dortanix.tgrthaber.game.ComposeHost
import app.model.AICategory
import com.dortanix.tgrthaber.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An ordered-news category button: its sheet offers the categories the page lacks, its slider sets the share. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AICategoryButtonTest {
    /**
     * ComposeHost is the rule that hosts the content.
     */
    @get:Rule val compose = ComposeHost()

    /**
     * Each value handed to the change callback is recorded here, in order.
     */
    private val changes = mutableListOf<AICategory>()
    private val gundem = AICategory("Gündem", 30.0, R.drawable.baseline_local_fire_department_24)

    private fun show() {
        compose.setContent {
            // The page already holds Gündem and Ekonomi, so the sheet must leave those out and
            // offer others, such as Spor and Politika.
            AICategoryButton("Gündem", 30.0, Color.Red, mutableStateOf(true),
                listOf(gundem, AICategory("Ekonomi", 70.0, R.drawable.baseline_currency_exchange_24)), gundem, { changes += it })
        }
    }

    @Test
    fun aCategoryChosenInTheSheetTakesTheSliceAndTheSheetCloses() {
        show()
        compose.onNodeWithContentDescription("Degree Icon").performClick()
        compose.onNodeWithText("Kategori Seçimi").assertExists()
        compose.onNodeWithText("Spor").assertExists()
        compose.onNodeWithText("Politika").performClick()
        compose.waitForIdle()
        // The chosen category keeps the button's share of 30.0 and brings its own icon.
        assert(changes == listOf(AICategory("Politika", 30.0, R.drawable.outline_account_balance_24)))
        compose.onNodeWithText("Kategori Seçimi").assertDoesNotExist()
    }

    @Test
    fun theSliderHandsOnItsValueAsTheCategorysShare() {
        show()
        // The slider is found by its 0..100 range at its current value, 30.
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(30f, 0f..100f)))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(80f) }
        // The value 80f must arrive as the same category with 80.0 as its share.
        assert(changes.last() == gundem.withDegrees(80.0))
    }
}
