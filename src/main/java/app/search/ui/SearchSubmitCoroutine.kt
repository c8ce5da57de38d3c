/*
 * Trims the current query and runs SearchFetchLambda with it on the IO dispatcher, even when the
 * trimmed text is empty. queryState itself is left unchanged.
 */
package app.search.ui

import androidx.compose.runtime.MutableState
import com.dortanix.tgrthaber.presentation.searchScreen.SearchScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchSubmitCoroutine(
    viewModel: SearchScreenViewModel,
    queryState: MutableState<String>
) {
    val query = queryState.value.trim()
    withContext(Dispatchers.IO) {
        SearchFetchLambda(viewModel, query).invoke()
    }

}
