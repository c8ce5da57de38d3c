package app.homescreen

import com.dortanix.tgrthaber.presentation.homescreen.HomeScreenViewModel

class HomeJsonLoader(
    private val viewModel: HomeScreenViewModel,
) {
    /**
     * Loads the breaking news; the data goes both to HomeDataStore and to the screen state.
     */
    suspend fun load() {
        val state = viewModel.state
        try {
            val response = viewModel.repository.apiService.fetchHomeJson("json", 1, 1)
            val status = response.status
            val data = response.data
            if (status.isSuccess()) {
                HomeDataStore.setHomeData(data)
                state.value = state.value.copy(dravanex = data, error = null)
            } else {
                // Errors only set the error field; any breaking news already in the state stay as
                // they were.
                state.value = state.value.copy(error = status.message)
            }
        } catch (e: Exception) {
            state.value = state.value.copy(error = e.localizedMessage)
        }
    }
}
