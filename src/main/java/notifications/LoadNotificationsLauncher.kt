/*
 * Runs the notification fetch on the IO dispatcher and suspends the caller until the fetch
 * finishes.
 */
package notifications

import com.dortanix.tgrthaber.presentation.notificationsscreen.NotificationScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadNotificationsLauncher(viewModel: NotificationScreenViewModel) {
		withContext(Dispatchers.IO) { FetchNotifications(viewModel) }
}
