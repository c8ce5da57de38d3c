/*
 * Renders a single notification row of a lazy list by looking up the item at a given index.
 */
package settingscreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dortanix.tgrthaber.domain.model.NotificationItem
import app.ui.components.NotificationItems

@Suppress("ktlint")
internal class NotificationItemsContent(private val items: List<NotificationItem>) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // Index must lie in 0 until items.size, or the list lookup throws.
        NotificationItems(item = items[index])
    }
}
