/*
 * Loads a news item's detail at most once, off the main thread.
 */
package app.newsscreen

import androidx.compose.runtime.State
import com.dortanix.tgrthaber.presentation.newsscreen.NewsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NewsDetailLoader(
    detailState: State<NewsScreenState>,
    viewModel: NewsScreenViewModel,
    newsId: String
) {
    // The fetch runs only while detailData is null, so a screen that already holds detail data
    // makes no request.
    if (detailState.value.detailData == null) {
        withContext(Dispatchers.IO) {
            viewModel.getDetail(newsId)
        }
    }
}
