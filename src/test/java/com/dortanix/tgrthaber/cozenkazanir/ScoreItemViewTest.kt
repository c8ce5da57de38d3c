package com.dortanix.tgrthaber.cozenkazanir

import android.app.Application
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onNodeWithText
import com.dortanix.tgrthaber.cozenkazanir.model.Sonuc
import com.dortanix.tgrthaber.cozenkazanir.view.item.ScoreItemView
import com.dortanix.tgrthaber.game.ComposeHost
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScoreItemViewTest {
    @get:Rule val compose = ComposeHost()

    @Test
    fun aScoreRowShowsItsAnswersIcon() {
        compose.setContent { ScoreItemView(Sonuc(1, "1", 10, puan = 10.0, yarismaSira = 1)) }
        // The row shows Doğru for this result.
        compose.onNodeWithText("Doğru").assertExists()
        // Glide's image node tells the drawable it shows under this (internal) key.
        val shown = SemanticsMatcher("shows a picture") { node ->
            node.config.any { (key, value) -> key.name == "DisplayedDrawable" && (value as () -> Any?)() != null }
        }
        // Glide loads off the main thread, so the drawable is polled for until it is set. After 10
        // s the test fails.
        compose.waitUntil(10_000) { compose.onAllNodes(shown).fetchSemanticsNodes().isNotEmpty() }
    }
}
