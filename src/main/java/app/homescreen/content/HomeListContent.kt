package app.homescreen.content

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.brinevik.CategoryItemContent
import app.brinevik.SliceRebalancer
import app.model.AICategory
import com.dortanix.tgrthaber.presentation.brinevik.BrineVikViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The ordered-news page's row of category buttons: one button per slice. */
fun HomeListContent(
    slicesState: State<List<AICategory>>,
    scope: CoroutineScope,
    viewModel: BrineVikViewModel
): LazyListScope.() -> Unit = {
    val categories = slicesState.value
    items(categories.size) { index ->
        CategoryItemContent(index, categories, slicesState, scope, viewModel)
    }
}

/** A category button's change: the chosen category takes the button's slice (SliceRebalancer). */
fun HomeListContent(
    scope: CoroutineScope,
    viewModel: BrineVikViewModel,
    category: AICategory
): (AICategory) -> Unit = {
    scope.launch { SliceRebalancer(viewModel, it, category)() }
}
