/*
 * Sends a reply, carried as a CommentRequest, through the same sendComment call used for comments,
 * run on the IO dispatcher.
 */
package app.newsscreen

import com.dortanix.tgrthaber.domain.model.CommentRequest
import com.dortanix.tgrthaber.presentation.newsscreen.NewsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SubmitNewsReply(
    viewModel: NewsScreenViewModel,
    request: CommentRequest
) {
    withContext(Dispatchers.IO) {
        viewModel.sendComment(request)
    }
}
