/*
 * Always reloads the category URL on IO first. A seo such as "p=2" then also loads the page, while
 * "news" gets only the URL load.
 */
package app.categoryscreen

import com.dortanix.tgrthaber.presentation.categoryscreen.CategoryScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PageLoadEffect(
    model: CategoryScreenViewModel,
    seo: String
) {
    withContext(Dispatchers.IO) {
        model.loadCategoryUrl(seo)
    }
    if (seo.startsWith("p=")) {
        withContext(Dispatchers.IO) {
            model.loadCategoryPage(seo)
        }
    }
}
