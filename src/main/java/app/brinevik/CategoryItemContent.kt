/*
 * Composable that renders one category from a list as an AICategoryButton. It passes along the
 * current slices and a change callback built by HomeListContent for that category.
 */
package app.brinevik

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import app.homescreen.content.HomeListContent
import app.model.AICategory
import app.ui.components.AICategoryButton
import com.dortanix.tgrthaber.presentation.brinevik.BrineVikViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun LazyItemScope.CategoryItemContent(
  index: Int,
  categories: List<AICategory>,
  slicesState: State<List<AICategory>>,
  scope: CoroutineScope,
  viewModel: BrineVikViewModel
) {
  // The index must be within categories, otherwise this throws.
  val category = categories[index]
  // A per-item flag that starts false and survives recomposition. It is handed over as the state
  // object itself, not its value.
  val isItemClicked = remember { mutableStateOf(false) }

  AICategoryButton(
    title = category.name,
    score = category.degrees,
    color = colorResource(id = category.color),
    isVisible = isItemClicked,
    aiCategoryList = slicesState.value,
    oldAICategory = category,
    onCategoryChanged = HomeListContent(scope, viewModel, category)
  )
}
