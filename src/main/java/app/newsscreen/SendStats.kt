/*
 * Sends optional stats through the view model's API service and only logs the outcome; it changes
 * no state.
 */
package app.newsscreen

import com.dortanix.tgrthaber.domain.model.Stats
import com.dortanix.tgrthaber.presentation.newsscreen.NewsScreenViewModel
import logging.AppLogger

class SendStats(
    private val stats: Stats?,
    private val viewModel: NewsScreenViewModel
) {
    suspend operator fun invoke() {
        try {
            // A null stats value returns without any network call.
            val response = stats?.let { viewModel.repository.apiService.sendStats(it) }
                ?: return
            if (response.isSuccessful) {
                AppLogger.logger.info("Stats sent successfully: ${response.body()?.toString()}")
            } else {
                AppLogger.logger.error("Error sending stats: ${response.errorBody()?.string()}")
            }
        } catch (e: Exception) {
            // Exceptions are logged and not rethrown.
            AppLogger.logger.error("Error sending stats: ${e.message}")
        }
    }
}
