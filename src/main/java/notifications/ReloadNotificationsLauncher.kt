/*
 * Runs the same notification fetch on the IO dispatcher as the load launcher, and overwrites the
 * stored state.
 */
package notifications

import com.dortanix.tgrthaber.presentation.notificationsscreen.NotificationScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ReloadNotificationsLauncher(viewModel: NotificationScreenViewModel) {
    withContext(Dispatchers.IO) { FetchNotifications(viewModel) }
}
