package notifications

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.ui.components.MaxNewsCard
import com.dortanix.tgrthaber.domain.model.DataList
import com.dortanix.tgrthaber.domain.model.Image
import com.dortanix.tgrthaber.domain.model.ItemA

/**
 * Adapts notification entries to the news card model, one per lazy index.
 */
class NotificationItemContent(
    private val dataLists: List<DataList>,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index must be within dataLists, otherwise this throws IndexOutOfBoundsException.
        val dataList: DataList? = dataLists[index]
        // A missing list entry is passed on as a null item
        val item = dataList?.let {
            // The same URL fills both image fields; a null URL leaves the image null.
            val image = dataList.imageUrl?.let { Image(it, it) }
            // The body text fills intro, title_list and title_short alike, the url is the article's
            // seo, and title, date and image map directly; all other fields stay null.
            ItemA(
                clean_spotlight = null,
                description = null,
                direct_link = null,
                id = null,
                image = image,
                intro = dataList.body,
                label = null,
                manset_image_url = dataList.imageUrl,
                release_date = dataList.datetime,
                seo = dataList.url,
                title = dataList.title,
                title_entry = null,
                title_list = dataList.body,
                title_short = dataList.body,
                updated_at = null,
                intro_video_file = null,
                writer = null,
                icon = null,
                color = null,
                design_type = null,
                null
            )
        }
        
        // Cards are drawn with a fixed red accent color.
        MaxNewsCard(navController,
            item,
            "#C52027"
        )
    }
}
