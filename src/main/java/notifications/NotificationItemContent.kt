package notifications

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import components.MaxNewsCard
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
            // The body text fills kind, description and urlSlug alike, and title, date and link
            // map directly; all other fields stay null.
            ItemA(
                type = null,
                extra = null,
                orderNumber = null,
                isEnd = null,
                image = image,
                kind = dataList.body,
                legacyType = null,
                mainImageUrl = dataList.imageUrl,
                articleDate = dataList.datetime,
                articleLink = dataList.url,
                title = dataList.title,
                id = null,
                description = dataList.body,
                urlSlug = dataList.body,
                parentCategoryIds = null,
                articleDateStr = null,
                videoDuration = null,
                seoTitle = null,
                pdfUrl = null,
                isPartnerContent = null,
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
