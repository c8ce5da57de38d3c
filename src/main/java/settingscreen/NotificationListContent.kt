/*
 * Renders the notification list held in a state object. When the current list is non-empty, it
 * shows a padded, full-width row containing a lazy column whose items are built by
 * NotificationListLambda. A null or empty list renders nothing at all.
 */
package settingscreen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.autoplay.screen.NotificationListLambda

class NotificationListContent(
    val uiState: State<SettingScreenState> // État
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Reading uiState.value during composition subscribes this call to the state, so it
        // recomposes when the list changes.
        val notificationItems = uiState.value.notificationItems

        if (!notificationItems.isNullOrEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) makes the column take the row's remaining width.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    content = NotificationListLambda(notificationItems, 4) // Lambda séparé
                )
            }
        }
    }
}
