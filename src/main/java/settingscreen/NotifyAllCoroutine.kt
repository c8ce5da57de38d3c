package settingscreen

import app.notification.NotificationDispatchJob
import com.dortanix.tgrthaber.domain.model.NotificationItem
import com.dortanix.tgrthaber.presentation.settingscreen.SettingScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the dispatch job on the IO dispatcher for every given item, one after another.
class NotifyAllCoroutine(
    private val viewModel: SettingScreenViewModel,
    private val items: ArrayList<NotificationItem>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (item in items) {
            // Each item gets its own IO context switch and the next starts only after the previous
            // finishes, so one failure stops the rest.
            withContext(Dispatchers.IO, NotificationDispatchJob(viewModel.bookmarkRepository, item))
        }
    }
}
