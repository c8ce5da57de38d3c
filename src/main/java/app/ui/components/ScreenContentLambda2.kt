/*
 * Re-invokes a composable with captured arguments when Compose calls it with a Composer and an
 * Int. The first constructor captures NewsDetailSlider's arguments together with a caller-chosen
 * variant. The second captures NewsFourCardItem's arguments, fixes variant at 2 and stores them in
 * the same Any? fields under unrelated names. invoke casts each field back to the type its target
 * expects, so the constructor used and the variant must agree.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.presentation.bookmarkscreen.BookmarkScreenViewModel
import com.dortanix.tgrthaber.presentation.newsscreen.NewsScreenViewModel

// Recompose callback shared by NewsDetailSlider (variants 0 and 1) and NewsFourCardItem (variant 2)
class ScreenContentLambda2 : Function2<Any?, Any?, Unit> {
    /**
     * Selects the target in invoke: 0 and 1 both call NewsDetailSlider, and any other value calls
     * NewsFourCardItem.
     */
    val variant: Int
    /**
     * Declared Any? so that either constructor can store its own kind of value here; for the card,
     * this field holds firstText, not a controller.
     */
    val navController: Any?
    val breakingAllNews: Any?
    val isLastPage: Boolean
    val viewModel: Any?
    val bookmarkViewModel: Any?
    val scrollIndexFlow: Any?
    val onNewsSelectedIndex: Any?
    val onNewsSelected: Any?
    val changed: Int

    /**
     * Only 0 or 1 suits these arguments as variant, because any other value makes invoke cast them
     * to the card's parameter types.
     */
    constructor(navController: NavHostController, breakingAllNews: List<*>, isLastPage: Boolean, viewModel: NewsScreenViewModel, bookmarkViewModel: BookmarkScreenViewModel, scrollIndexFlow: State<Int>, onNewsSelectedIndex: Function1<*, *>, onNewsSelected: Function1<*, *>, changed: Int, variant: Int) {
        this.variant = variant
        this.navController = navController
        this.breakingAllNews = breakingAllNews
        this.isLastPage = isLastPage
        this.viewModel = viewModel
        this.bookmarkViewModel = bookmarkViewModel
        this.scrollIndexFlow = scrollIndexFlow
        this.onNewsSelectedIndex = onNewsSelectedIndex
        this.onNewsSelected = onNewsSelected
        this.changed = changed
    }

    // The card's values are stored in the fields shared with the slider variants
    constructor(firstText: String?, secondText: String?, thirdText: String?, fourthText: String?, fifthText: String?, number: Int?, flag: Boolean, navController: NavController, changed: Int) {
        // Fixing variant at 2 routes invoke to the else branch, whose casts match the mapping
        // below: the five texts, then number, then flag, then navController.
        this.variant = 2
        this.navController = firstText
        this.breakingAllNews = secondText
        this.viewModel = thirdText
        this.bookmarkViewModel = fourthText
        this.scrollIndexFlow = fifthText
        this.onNewsSelectedIndex = number
        this.isLastPage = flag
        this.onNewsSelected = navController
        this.changed = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // p1 must be a Composer. p2 is only cast to Number, and its value does not reach the call;
        // the stored changed flags are passed instead.
        val composer: Composer = p1 as Composer
        (p2 as Number).toInt()
        when (variant) {
            // changed or 1 sets the lowest bit of the stored flags before updateChangedFlags
            // adjusts them for the call; for example, 4 becomes 5.
            0 -> NewsDetailSlider(navController as NavHostController, breakingAllNews as List<Nothing>, isLastPage, viewModel as NewsScreenViewModel, bookmarkViewModel as BookmarkScreenViewModel, scrollIndexFlow as State<Int>, onNewsSelectedIndex as (Any?) -> Unit, onNewsSelected as (Any?) -> Unit, composer, updateChangedFlags(this.changed or 1))
            1 -> NewsDetailSlider(navController as NavHostController, breakingAllNews as List<Nothing>, isLastPage, viewModel as NewsScreenViewModel, bookmarkViewModel as BookmarkScreenViewModel, scrollIndexFlow as State<Int>, onNewsSelectedIndex as (Any?) -> Unit, onNewsSelected as (Any?) -> Unit, composer, updateChangedFlags(this.changed or 1))
            else -> NewsFourCardItem(navController as String?, breakingAllNews as String?, viewModel as String?, bookmarkViewModel as String?, scrollIndexFlow as String?, onNewsSelectedIndex as Int?, isLastPage, onNewsSelected as NavController, composer, updateChangedFlags(this.changed or 1))
        }
    }
}
