/*
 * Click handler for a news item that chooses its destination by the item's title_list. An empty or
 * missing list routes to the CozenKazanir screen. Otherwise the item's seo value opens the News
 * screen.
 */
package app.ui.components

import androidx.navigation.NavController
import com.dortanix.tgrthaber.domain.model.ItemA
import com.dortanix.tgrthaber.presentation.navgraph.CozenKazanir
import com.dortanix.tgrthaber.presentation.navgraph.News

class NewsClickAction(
    private val item: ItemA,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {

        if (item.title_list.isNullOrEmpty()) {

            navController.navigate(CozenKazanir)

        } else {

            val seo = item.seo

            // A non-empty title_list with a null seo makes the click do nothing.
            if (seo != null) {

                val news = News(seo)

                navController.navigate(news)

            }

        }

    }

}
