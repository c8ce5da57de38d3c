/*
 * Suspend function object that delegates to the view model's updateNotificationStates.
 */
package settingscreen

import com.dortanix.tgrthaber.presentation.settingscreen.SettingScreenViewModel

class LoadNotificationsAction(val viewModel: SettingScreenViewModel) {
    suspend operator fun invoke() {
        viewModel.updateNotificationStates()
    }
}
