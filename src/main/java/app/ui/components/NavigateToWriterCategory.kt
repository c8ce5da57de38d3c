/*
 * Returns a callback that opens the Category destination. The route is the writer's seo slug
 * followed by fixed first-page JSON query parameters, and the callback then returns true.
 */
package app.ui.components

import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.domain.model.Writer
import com.dortanix.tgrthaber.presentation.navgraph.Category

internal fun WriterNavigationCategoryLambda(navController: NavHostController, writer: Writer): () -> Boolean = {
    navController.navigate(Category("${writer.seo}?p=1&response_type=json&is_mobile=1&new_type=1"))
    true
}
