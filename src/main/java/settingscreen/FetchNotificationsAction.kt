/*
 * Wraps the API's fetchNotifications call as a suspend function object bound to a view model.
 */
package settingscreen

import com.dortanix.tgrthaber.presentation.settingscreen.SettingScreenViewModel

class FetchNotificationsAction(val viewModel: SettingScreenViewModel) {
    suspend operator fun invoke() = viewModel.repository.apiService.fetchNotifications()
}
