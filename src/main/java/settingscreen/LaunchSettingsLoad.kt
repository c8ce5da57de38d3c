/*
 * Starts a background refresh of the view model's notification states on the IO dispatcher
 * whenever it is invoked.
 */
package settingscreen

import com.dortanix.tgrthaber.presentation.settingscreen.SettingScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LaunchSettingsLoad(private val viewModel: SettingScreenViewModel) {
    suspend operator fun invoke() {
        // Because the work runs in a newly created scope, invoke returns as soon as the coroutine
        // is started. It does not wait for updateNotificationStates to finish.
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.updateNotificationStates()
        }
    }
}
