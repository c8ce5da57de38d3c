/*
 * Writes one HomeData to the local repository: its id is first set to 1 on the passed object
 * itself, then a dispatch job runs on the IO dispatcher.
 */
package app.homescreen

import app.notification.HomeDataDispatchJob
import com.dortanix.tgrthaber.domain.model.HomeData
import com.dortanix.tgrthaber.presentation.homescreen.HomeScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeDataSaver(
    private val homeData: HomeData,
    private val viewModel: HomeScreenViewModel,
) {
    suspend fun save() {
        homeData.id = 1
        val repository = viewModel.localRepository
        withContext(Dispatchers.IO, HomeDataDispatchJob(repository, homeData))
    }
}
