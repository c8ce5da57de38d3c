/*
 * Coroutine body that calls the view model's loadBookmarks and hands its result back to the
 * launching code.
 */
package settingscreen

import com.dortanix.tgrthaber.presentation.settingscreen.SettingScreenViewModel
import kotlinx.coroutines.CoroutineScope

class RunSecondStepCoroutine(
    private val viewModel: SettingScreenViewModel,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return viewModel.loadBookmarks()
    }
}
