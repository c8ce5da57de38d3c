/*
 * Coroutine body that calls the view model's loadNotifications and hands its result back to the
 * launching code.
 */
package settingscreen

import com.dortanix.tgrthaber.presentation.settingscreen.SettingScreenViewModel
import kotlinx.coroutines.CoroutineScope

class RunFirstStepCoroutine(
    private val viewModel: SettingScreenViewModel,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return viewModel.loadNotifications()
    }
}
