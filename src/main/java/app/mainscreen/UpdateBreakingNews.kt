package app.mainscreen

import com.dortanix.tgrthaber.presentation.settingscreen.SettingScreenViewModel

/** At start: the notification topics with their saved switches, then the first-run registration. */
suspend fun UpdateBreakingNews(settingScreenViewModel: SettingScreenViewModel) {
    // This finishes before the first-launch check begins; the two run one after the other, not in
    // parallel.
    settingScreenViewModel.updateNotificationStates()
    settingScreenViewModel.checkFirstLaunch()
}
