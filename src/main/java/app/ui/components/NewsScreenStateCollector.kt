/*
 * Reports pager page changes by handing each current page value to a NewsStateFlowCollector built
 * from the articles, view model and context.
 */
package app.ui.components

import android.content.Context
import androidx.compose.runtime.snapshotFlow
import app.common.NewsStateFlowCollector
import com.dortanix.tgrthaber.domain.model.Article
import com.dortanix.tgrthaber.presentation.newsscreen.NewsScreenViewModel

internal class NewsScreenStateCollector(
    private val pagerState: x2.B,
    private val articles: List<Article>,
    private val viewModel: NewsScreenViewModel,
    private val context: Context
    ) {

    /**
     * Suspends until its coroutine is cancelled. snapshotFlow emits the first page and then only
     * changed values, so swiping from 0 to 1 emits 1 once.
     */
    suspend operator fun invoke() {
        snapshotFlow { pagerState.currentPage }.collect(
            NewsStateFlowCollector(
                articles = articles,
                viewModel = viewModel,
                context = context
            )
        )
    }
}
