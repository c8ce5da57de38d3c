/*
 * Loads live detail for a seo string into the view model's state. It sets loading, trims the seo,
 * calls getLiveDetail, and then stores either the body or an error, clearing loading on every
 * path. On success it also applies the autoplay preference. Each failure is reported through
 * firebaseViewModel.saveData.
 */
package app.livescreen

import com.dortanix.tgrthaber.presentation.livescreen.LiveScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadLiveStreamEffect(viewModel: LiveScreenViewModel, x : String) {
    val productChannel = viewModel.firebaseViewModel
    val liveScreenState = viewModel.mutableState

    var seo = x

    liveScreenState.value = liveScreenState.value.copy(loading = true)
    try {
        val repository = viewModel.repository

        // keep only the last path segment, prefixed with the separator
        val separator = '/'.toString()
        if (x.contains(separator)) {
            seo = separator + x.split(separator).last()
        }

        val response = repository.apiService.getLiveDetail(seo)
        if (response.isSuccessful) {
            withContext(Dispatchers.Default) {

                // Null reads as off. Any value other than on, off or wifi skips applyAutoplay.
                // With wifi, autoplay is enabled only when the connection state is named WIFI.
                when (viewModel.preferences.getString("autoplay", "off") ?: "off") {
                    "on" -> LiveScreenViewModel.applyAutoplay(viewModel, true)
                    "off" -> LiveScreenViewModel.applyAutoplay(viewModel, false)
                    "wifi" -> LiveScreenViewModel.applyAutoplay(viewModel, app.network.NetWorkController.getInstance().currentNetworkConnectionState.value.name == "WIFI")
                }
            }

            liveScreenState.value = liveScreenState.value.copy(
                loading = false,
                error = null,
                detailData = response.body()
            )
        } else {
            productChannel.saveData(
                response.raw().request.url.toString(),
                response.code().toString()
            )
            // detailData is kept as it was, so earlier data survives a failed reload.
            liveScreenState.value = liveScreenState.value.copy(
                loading = false,
                error = response.message()
            )
        }
    } catch (e: Exception) {
        // Logs the untrimmed input, not the request URL.
        productChannel.saveData(x, e.message.toString())
        liveScreenState.value = liveScreenState.value.copy(
            loading = false,
            error = e.localizedMessage
        )
    }

}
