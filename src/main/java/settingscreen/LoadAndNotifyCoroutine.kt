package settingscreen

import app.notification.NotificationDispatchJob
import com.dortanix.tgrthaber.presentation.settingscreen.SettingScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the dispatch job for every item of the current state; returns null when the state has no items.
class LoadAndNotifyCoroutine(
    private val viewModel: SettingScreenViewModel,
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // A null item list ends early with null, while an empty list still returns Unit, so
        // callers can tell these cases apart.
        val notificationItems = viewModel.state.value.notificationItems ?: return null
        for (item in notificationItems) {
            // Items are dispatched sequentially on IO; an exception from one skips all later
            // items.
            withContext(Dispatchers.IO, NotificationDispatchJob(viewModel.bookmarkRepository, item))
        }
        return Unit
    }
}
