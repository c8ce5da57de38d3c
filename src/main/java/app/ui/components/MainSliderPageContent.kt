/*
 * Adapts a nullable item list into a pager page lambda that draws one MainSliderCard per page
 * index.
 */
package app.ui.components

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.domain.model.ItemA

class MainSliderPageContent(private val pagerItems: List<ItemA>?, private val navController: NavHostController) : @Composable
(PagerScope, Int) -> Unit {
    @Composable
    override fun invoke(pagerScope: PagerScope, page: Int) {
        // A null list draws nothing, and the page index must lie within the list.
        pagerItems?.get(page)?.let { MainSliderCard(navController = navController, it) }
    }
}
