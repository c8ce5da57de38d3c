/*
 * Has the same body as LoadLiveStreamCoroutine: it calls loadLiveStream on the IO dispatcher and
 * suspends until it returns.
 */
package app.livescreen

import com.dortanix.tgrthaber.presentation.livescreen.LiveScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ReloadLiveStreamCoroutine(viewModel: LiveScreenViewModel, channelId: String) {
    withContext(Dispatchers.IO) {
        viewModel.loadLiveStream(channelId)
    }
}
