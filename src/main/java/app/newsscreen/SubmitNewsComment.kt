/*
 * Sends a comment through the news screen view model on the IO dispatcher, suspending until
 * sendComment returns.
 */
package app.newsscreen

import com.dortanix.tgrthaber.domain.model.CommentRequest
import com.dortanix.tgrthaber.presentation.newsscreen.NewsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SubmitNewsComment(
    viewModel: NewsScreenViewModel,
    request: CommentRequest
) {
    withContext(Dispatchers.IO) {
        viewModel.sendComment(request)
    }
}
