/*
 * Renders one entry of a four-card news list: it takes the item at index and passes its list
 * title, preferred image, seo and 1-based position to NewsFourCardItem.
 */
package app.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.dortanix.tgrthaber.domain.model.ItemA

@Composable
fun NewsFourCardListItem(
    item: LazyItemScope,
    index: Int,
    listh: List<ItemA>,
    highlighted: Boolean,
    controller: NavHostController,
) {
    val lastItem: ItemA? = listh[index]
    lastItem?.apply {
        val title1 = title_list
        // The articles-size image is preferred, and original is used when image or articles is
        // null.
        val image1 = image?.articles ?: image?.original

        // flags receives the 1-based position; for example, index 0 becomes 1.
        NewsFourCardItem(
            title = title1,
            image = image1,
            seo = seo,
            type = null,
            modifier = null,
            flags = index + 1,
            highlighted = highlighted,
            controller = controller
        )
    }


}
