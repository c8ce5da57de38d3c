/*
 * Builds a category route from a path and navigates to it, skipping the navigation entirely when
 * the path is empty.
 */
package app.ui.components

import androidx.navigation.NavController
import com.dortanix.tgrthaber.presentation.navgraph.Category
import util.ModifierHelper

internal class NavigateToCategoryAction(private val path: String, private val navController: NavController) :
    () -> Unit {
    override fun invoke() {
        // Only the exact empty string is skipped, so a blank path such as a single space still
        // navigates.
        if (path != "") {
            navController.navigate(
                route = Category(
                    seo = ModifierHelper.buildUrl(
                        "https://www.newsapp.example",
                        path,
                        "?p=1&response_type=json&is_mobile=1&new_type=1"
                    )
                )
            )
        }
    }
}
