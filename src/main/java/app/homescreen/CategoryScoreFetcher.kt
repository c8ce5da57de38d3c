/*
 * Requests one category's score from the API and passes the data of a successful response to
 * SampleItemProvider; error statuses and caught exceptions are only logged, so nothing is stored
 * for them.
 */
package app.homescreen

import com.dortanix.tgrthaber.presentation.homescreen.HomeScreenViewModel
import state.SampleItemProvider
import logging.AppLogger

class CategoryScoreFetcher(
    private val viewModel: HomeScreenViewModel,
    private val categoryId: String,
) {
    suspend fun fetch() {
        try {
            val response = viewModel.repository.apiService.fetchCategoryScore(categoryId)
            if (response.status.isSuccess()) {
                SampleItemProvider.setCategoryScore(response.data)
            } else {
                AppLogger.logError("Category score error: ${response.status.message}")
            }
        } catch (e: Exception) {
            AppLogger.logError("Category score error: ${e.localizedMessage}")
        }
    }
}
