/*
 * Wraps navigation to a news screen as a no-argument function, building the News route from the
 * item's seo value on each call.
 */
package app.ui.components

import androidx.navigation.NavController
import com.dortanix.tgrthaber.domain.model.ItemA
import com.dortanix.tgrthaber.presentation.navgraph.News

class NavigateToNewsAction2(private val navController: NavController,private val item: ItemA?) : () -> Unit {
    override fun invoke() {
        val route = News(item?.seo.toString())

        navController.navigate((route))
    }
}
