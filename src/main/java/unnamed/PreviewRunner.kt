/*
 * Dispatches on an integer kind to one of thirty parameterless composables; kinds 0 to 28 each map
 * to one call, and every other value, negatives included, goes to PhotoGalleryItemPreview.
 */
package unnamed

import androidx.compose.runtime.Composable
import screens.ScreenPreview
import game2048.GameHeader
import tictactoe.TicTacToeMainPreview
import tictactoe.TicTacToeScreenPreview
import wordle.showGameHeader
import bookmarkscreen.BookmarkScreenPreview
import common.ContentWebViewPreview
import common.ErrorScreenPreview
import common.ErrorScreens
import app.common.ui.LoadingScreen
import common.LoadingScreenPreview
import app.common.ui.WebViewWithJavaScript
import components.AICategoryButtonPreview
import components.ArticleCardPreview
import components.BigNewsCardPreview
import components.CommentItemPreview
import components.CurrencyItemPreview
import components.CurrencyListPreview
import components.DesignTypeOnePreview
import components.DesingTypeTwoAndThreePreview
import components.DrawerHeaderPreview
import components.mainSlider_Prew
import components.MainSliderPreview
import components.MaxNewsCardPreview
import components.MinNewsCardPreview
import components.NewsFourCardItemPreview
import components.NewsFourCardListPreview
import components.OtherArticle_Prew
import components.PhotoGalleryItemPreview

/**
 * Kind is fixed at construction, so an instance renders the same composable on every call; showing
 * another one needs a new instance.
 */
class PreviewRunner(val kind: Int) {
    @Composable operator fun invoke() {
        // The numbering is positional: inserting or removing a branch shifts which composable
        // every later kind reaches, so any stored kind values must change with it.
        when (kind) {
            // Kind 0 draws CardBack from this package; every other branch calls an imported
            // composable.
            0 -> CardBack()
            1 -> ScreenPreview()
            2 -> GameHeader()
            3 -> TicTacToeMainPreview()
            4 -> TicTacToeScreenPreview()
            5 -> showGameHeader()
            6 -> BookmarkScreenPreview()
            7 -> ContentWebViewPreview()
            8 -> ErrorScreenPreview()
            9 -> ErrorScreens()
            10 -> LoadingScreen()
            11 -> LoadingScreenPreview()
            12 -> WebViewWithJavaScript()
            13 -> AICategoryButtonPreview()
            14 -> ArticleCardPreview()
            15 -> BigNewsCardPreview()
            16 -> CommentItemPreview()
            17 -> CurrencyItemPreview()
            18 -> CurrencyListPreview()
            19 -> DesignTypeOnePreview()
            20 -> DesingTypeTwoAndThreePreview()
            21 -> DrawerHeaderPreview()
            22 -> mainSlider_Prew()
            23 -> MainSliderPreview()
            24 -> MaxNewsCardPreview()
            25 -> MinNewsCardPreview()
            26 -> NewsFourCardItemPreview()
            27 -> NewsFourCardListPreview()
            // Kind 28 is the last explicit branch; 29 or any unlisted value, such as -1 or 100,
            // lands in else.
            28 -> OtherArticle_Prew()
            else -> PhotoGalleryItemPreview()
        }
    }
}
