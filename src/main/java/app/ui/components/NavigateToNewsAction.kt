/*
 * A () -> Unit click handler that navigates to the News route for its id, or does nothing when the
 * id is null.
 */
package app.ui.components

import androidx.navigation.NavController
import com.dortanix.tgrthaber.presentation.navgraph.News

class NavigateToNewsAction(
    private val newsId: String?,
    private val navController: NavController
) : () -> Unit {

    override operator fun invoke() {
        newsId?.let {
            navController.navigate(News(it))
        }
    }
}
