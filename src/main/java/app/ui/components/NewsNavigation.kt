/*
 * Acts as a click callback that navigates to the News destination keyed by the item's seo value.
 */
package app.ui.components

import androidx.navigation.NavController
import com.dortanix.tgrthaber.domain.model.ItemA
import com.dortanix.tgrthaber.presentation.navgraph.News

internal class NewsNavigation(val navController: NavController, val item: ItemA?) : () -> Unit {
  override fun invoke() {
    val currentItem: ItemA? = item
    val seo: String? = currentItem?.seo
    // If the item or its seo is null, nothing happens.
    if (seo != null) {
      navController.navigate(News(seo))
    }
  }
}
