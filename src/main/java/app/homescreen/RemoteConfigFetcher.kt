package app.homescreen

import com.dortanix.tgrthaber.presentation.homescreen.HomeScreenViewModel
import com.google.firebase.remoteconfig.internal.c_2

class RemoteConfigFetcher(
    private val viewModel: HomeScreenViewModel,
) {
    /**
     * Fetches and activates remote config values; the completion is handled by the listener built
     * from the view model.
     */
    fun fetch() {
        viewModel.remoteConfig
            .fetchAndActivate()
            .addOnCompleteListener(
                c_2(viewModel, 3),
            )
    }
}
