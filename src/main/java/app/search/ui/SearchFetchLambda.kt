/*
 * Runs one search request for a query and writes the outcome into the view model's state flow.
 * Loading is raised first. A successful response then stores the body and widget items, while an
 * error response or thrown exception stores a message and passes a URL and cause to
 * firebaseViewModel.saveData. invoke is suspending, so callers run it inside a coroutine.
 */
package app.search.ui

import com.dortanix.tgrthaber.presentation.searchScreen.SearchScreenViewModel

class SearchFetchLambda(private val viewModel: SearchScreenViewModel, private val query: String) {
    suspend fun invoke() {

        val firebaseViewModel = viewModel.firebaseViewModel

        // Raised before the request so SearchScreen swaps the results list for LoadingScreen until
        // one of the branches below clears it.
        viewModel.mutableStateFlow.value = viewModel.mutableStateFlow.value.copy(
            loading = true,
        )

        try {
            val response = viewModel.repository.apiService.search(
                query = query,
                page = 1,
                appName = "json",
                showDescription = 1,
                showContent = 1
            )
            // raw() gives the underlying HTTP response, which supplies the success check, code,
            // message and request URL.
            val status = response.raw()
            val data = response.body()

            if (status.isSuccessful) {
                // Loading is cleared here so the spinner stops even when no widget sets the
                // results.
                viewModel.mutableStateFlow.value = viewModel.mutableStateFlow.value.copy(
                    loading = false,
                    detailData = data
                )

                // Each non-null widget overwrites searchResult, so the last one wins: for widgets
                // [A, null, B] the result is B's items, or null if B has no data.
                data?.widgets?.forEach {
                    it?.let {
                        viewModel.mutableStateFlow.value = viewModel.mutableStateFlow.value.copy(
                            loading = false,
                            searchResult = it.data?.items
                        )
                    }
                }

            } else {
                val requestUrl = status.request.url.toString()
                val errorCode = status.code.toString()

                firebaseViewModel.saveData(requestUrl, errorCode)

                viewModel.mutableStateFlow.value =
                    viewModel.mutableStateFlow.value.copy(
                        loading = false,
                        error = status.message
                    )
            }

        } catch (e: Exception) {

            // No response exists here, so a URL is assembled from the query and page 1 for the
            // report.
            val requestUrl =
                "https://www.news-site.example/arama-sonuc?p=1&keyword=${query}"
            val errorDetail = e.message

            firebaseViewModel.saveData(requestUrl, errorDetail.toString())

            viewModel.mutableStateFlow.value =
                viewModel.mutableStateFlow.value.copy(
                    loading = false,
                    error = e.localizedMessage
                )

        }

    }
}
