/*
 * Runs the view model's loadLiveStream for a channel on the IO dispatcher, suspending the caller
 * until that call returns.
 */
package app.livescreen

import com.dortanix.tgrthaber.presentation.livescreen.LiveScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoadLiveStreamCoroutine(viewModel: LiveScreenViewModel, channelId: String) {
    withContext(Dispatchers.IO) {
        viewModel.loadLiveStream(channelId)
    }
}
