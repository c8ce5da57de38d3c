/*
 * Wraps a navigation step as a no-argument function. When invoked with a non-null item, it builds
 * a Category route from the writer's seo and fixed query parameters, then navigates there.
 */
package app.ui.components

import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.domain.model.ItemA
import com.dortanix.tgrthaber.presentation.navgraph.Category

class NavigateToCategory(
    private val navController: NavHostController,
    private val item: ItemA?
) : Function0<Unit> {
    override fun invoke() {
        // A null item makes invoke do nothing.
        item?.let {
            val category = Category(
                "${it.writer?.seo}?p=1&response_type=json&is_mobile=1&new_type=1"
            )
            navController.navigate(category)
        }
    }
}
