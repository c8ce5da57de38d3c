/*
 * Loads page 1 of a category URL into the screen state. It sets loading first, then writes either
 * the page data or an error message. Failures are reported through firebase.saveData.
 */
package app.categoryscreen

import com.dortanix.tgrthaber.presentation.categoryscreen.CategoryScreenViewModel

suspend fun CategoryScreenViewModel.loadCategoryPage(url: String) {
    state.value = state.value.copy(loading = true)

    try {
        val response = repository.apiService.fetchPage(url,1)
        val status = response.status
        if (status.isSuccess()) {
            val homeData = response.data
            state.value = state.value.copy(
                loading = false,
                error = null,
                detailData = homeData
            )
            // Each non-null widget overwrites pagingData, so the last non-null widget's items are
            // kept, even when those items are null.
            homeData?.widgets?.forEach { widget ->
                if (widget != null) {
                    state.value = state.value.copy(loading = false, pagingData = widget.data?.items)
                }
            }
        } else {
            // The failing status path is recorded with its numeric code as text.
            firebase.saveData(status.path, status.code.toString())
            state.value = state.value.copy(
                loading = false,
                error = status.message
            )
        }
    } catch (e: Exception) {
        // Thrown exceptions are keyed by the requested url rather than a status path.
        firebase.saveData(url, e.message.toString())
        state.value = state.value.copy(
            loading = false,
            error = e.localizedMessage
        )
    }
}
