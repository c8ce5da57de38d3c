/*
 * Returns a click action that navigates to the news route built from the item's seo value.
 */
package app.ui.components

import androidx.navigation.NavController
import com.dortanix.tgrthaber.domain.model.ItemA
import com.dortanix.tgrthaber.presentation.navgraph.News

fun NewsNavigationAction(navController: NavController, item: ItemA?) = {
    navController.navigate(News("${item?.seo}"))
}
