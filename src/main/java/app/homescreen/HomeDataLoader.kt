/*
 * Loads home data from the API into the view model's state, setting loading to true first and back
 * to false on each handled path. On success the fetched data goes into the state and, when
 * non-null, a save is launched in the given scope without waiting. On an error status or an
 * exception, the code or message is reported through firebaseViewModel.saveData and the state is
 * filled from the local repository instead.
 */
package app.homescreen

import app.notification.LocalHomeDataLoadJob
import com.dortanix.tgrthaber.presentation.homescreen.HomeScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeDataLoader(
    private val viewModel: HomeScreenViewModel,
) {
    suspend fun load(scope: CoroutineScope) {
        val state = viewModel.state
        state.value = state.value.copy(loading = true)
        try {
            val response = viewModel.repository.apiService.fetchHomeData()
            val status = response.status
            val data = response.data
            if (status.isSuccess()) {
                state.value = state.value.copy(loading = false, homeData = data)
                if (data != null) {
                    scope.launch {
                        HomeDataSaver(data, viewModel).save()
                    }
                }
            } else {
                viewModel.firebaseViewModel.saveData(
                    "https://www.news-site.example",
                    status.code.toString(),
                )
                // Fall back to the locally stored home data
                val current = state.value
                // current is read before the IO call, so any state change made while it runs is
                // overwritten by this copy.
                val local = withContext(Dispatchers.IO, LocalHomeDataLoadJob(viewModel.localRepository))
                state.value = current.copy(loading = false, homeData = local)
            }
        } catch (e: Exception) {
            viewModel.firebaseViewModel.saveData(
                "https://www.news-site.example",
                e.message.toString(),
            )
            val current = state.value
            val local = withContext(Dispatchers.IO, LocalHomeDataLoadJob(viewModel.localRepository))
            state.value = current.copy(loading = false, homeData = local)
        }
    }
}
