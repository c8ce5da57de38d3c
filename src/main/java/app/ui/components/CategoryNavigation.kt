/*
 * Click handler that, for a non-empty category, navigates to a Category destination whose argument
 * is a fixed base address, the category and a fixed JSON query string, joined by
 * ModifierHelper.buildUrl.
 */
package app.ui.components

import androidx.navigation.NavController
import com.dortanix.tgrthaber.presentation.navgraph.Category
import util.ModifierHelper

class CategoryNavigation(
    private val category: String,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // An empty category makes the click do nothing.
        if (category != "") {
            navController.navigate(
                Category(
                    ModifierHelper.buildUrl(
                        "https://www.news.example",
                        category,
                        "?p=1&response_type=json&is_mobile=1&new_type=1",
                    ),
                ),
            )
        }
    }
}
