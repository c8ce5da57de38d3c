/*
 * Copies a non-empty article into the query state on the caller's context, then runs
 * SearchFetchLambda for it on the IO dispatcher. Null or empty input does nothing.
 */
package app.search.ui

import androidx.compose.runtime.MutableState
import com.dortanix.tgrthaber.presentation.searchScreen.SearchScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchQueryCoroutine(
    article: String?,
    viewModel: SearchScreenViewModel,
    queryState: MutableState<String>
) {
    if (article != null && article.isNotEmpty()) {
        queryState.value = article
        withContext(Dispatchers.IO) {
            SearchFetchLambda(viewModel, article).invoke()
        }
    }
}
