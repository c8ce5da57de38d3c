package lists

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import notifications.NotificationItemContent
import notifications.NotificationScreenState
import notifications.NotificationsHeaderItem

/**
 * The notifications list: its header, then one news card per past notification.
 */
class BreakingNewsListContent(
    private val state: State<NotificationScreenState>,
    private val navController: NavHostController,
    private val key: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // A null notifications or dataList gives an empty list, so only the header is shown.
        val dataList = state.value.notifications?.dataList.orEmpty()
        scope.item { NotificationsHeaderItem(this) }
        scope.items(dataList.size) { index -> NotificationItemContent(dataList, navController)(this, index) }
    }
}
