/*
 * Loads the category for a seo on the IO dispatcher, but only while detailData is null, so data
 * already present suppresses the load.
 */
package app.categoryscreen

import androidx.compose.runtime.State
import com.dortanix.tgrthaber.presentation.categoryscreen.CategoryScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CategoryLoadEffect(state: State<CategoryScreenState>, model: CategoryScreenViewModel, seo: String) {
    if (state.value.detailData == null) {
        withContext(Dispatchers.IO) {
            model.loadCategoryUrl(seo)
        }
    }
}
