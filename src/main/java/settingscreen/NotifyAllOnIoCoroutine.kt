/*
 * Switches to the IO dispatcher and runs NotifyAllCoroutine there over the given items. Each
 * item's dispatch job then finishes in turn before this call resumes.
 */
package settingscreen

import com.dortanix.tgrthaber.domain.model.NotificationItem
import com.dortanix.tgrthaber.presentation.settingscreen.SettingScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotifyAllOnIoCoroutine(
    private val viewModel: SettingScreenViewModel,
    private val items: ArrayList<NotificationItem>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, NotifyAllCoroutine(viewModel, items))
    }
}
