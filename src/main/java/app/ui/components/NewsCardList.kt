package app.ui.components

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.dortanix.tgrthaber.domain.model.ItemA

/**
 * A news widget's cards under its title, drawn in the design its first item names: design 1 as a
 * two-per-page pager, the others as large and small cards.
 */
@Composable
fun NewsCardList(items: List<ItemA>, navController: NavController, title: String?, allLink: String?) {
    // Only the first item's design_type decides the design; an empty list takes the
    // design-two-and-three path.
    if (items.firstOrNull()?.design_type == 1) {
        DesignTypeOne(title, allLink, items, navController)
    } else {
        DesingTypeTwoAndThree(items, title, allLink, navController)
    }
}
