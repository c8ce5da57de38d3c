package app.autoplay.screen

import androidx.compose.foundation.lazy.LazyListScope
import com.dortanix.tgrthaber.domain.model.NotificationItem
import settingscreen.NotificationItemsContent

/**
 * The settings' topic list: one switch row per notification topic.
 */
class NotificationListLambda(
    private val items: List<NotificationItem>,
    private val key: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val content = NotificationItemsContent(items)
        scope.items(items.size) { index -> with(content) { invoke(index) } }
    }
}
