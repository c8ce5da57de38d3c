/*
 * Starts fetching and activating remote config without waiting; an UpdateCheckListener handles
 * completion.
 */
package app.homescreen

import com.dortanix.tgrthaber.presentation.homescreen.HomeScreenViewModel

class RemoteConfigFetcher(
    private val viewModel: HomeScreenViewModel,
) {
    fun fetch() {
        viewModel.remoteConfig
            .fetchAndActivate()
            .addOnCompleteListener(
                UpdateCheckListener(viewModel, 3),
            )
    }
}
