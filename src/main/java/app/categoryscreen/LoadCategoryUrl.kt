/*
 * Loads a category's main content and one extra feed item, then flattens the widgets' info entries
 * into a list. It sets loading first, fetches the main URL and, only on success, fetches the extra
 * feed before applying the main data. Errors from the main request or from any thrown exception
 * clear loading, set error and are reported through firebase.saveData. Every state change goes
 * through state.value copies, except info, which is set in place.
 */
package app.categoryscreen

import com.dortanix.tgrthaber.domain.model.Info
import com.dortanix.tgrthaber.presentation.categoryscreen.CategoryScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CategoryScreenViewModel.loadCategoryUrl(url: String) {
    state.value = state.value.copy(loading = true)

    try {
        // URL path hazırlama
        val cleanUrl = if (url.contains("/")) "/${url.split("/").last()}" else url

        // The request uses only the last path segment with a leading slash. For example,
        // "sports/football" becomes "/football", while a url with no slash is sent as is.
        val response = repository.apiService.fetchUrl(cleanUrl)
        val infoList = mutableListOf<Info?>()

        // The extra request runs on the IO dispatcher. This function waits for it to finish before
        // applying the main content, so its result is already in state by then.
        if (response.status.isSuccess()) {
            // Son dakika işlevini IO thread'de çalıştır
            withContext(Dispatchers.IO) {
                try {
                    // This request's failure only sets error and never clears loading; the main
                    // content applied afterwards clears that error again.
                    val dravanexResponse = repository.apiService.fetchJson("json", 1, 1)
                    if (dravanexResponse.status.isSuccess()) {
                        state.value =
                            state.value.copy(dravanex = dravanexResponse.data)
                    } else {
                        state.value =
                            state.value.copy(error = dravanexResponse.status.message)
                    }
                } catch (e: Exception) {
                    state.value = state.value.copy(error = e.localizedMessage)
                }
            }

            // Ana içeriği güncelle
            val homeData = response.data
            // Applying the main content resets error to null, which discards any error set by the
            // extra request.
            state.value = state.value.copy(
                loading = false,
                error = null,
                detailData = homeData
            )

            // Widget verilerini ayıkla
            homeData?.widgets?.forEach { widget ->
                widget?.data?.let { dataItem ->
                    dataItem.previous?.let { infoList.addAll(it) }
                    // Each widget adds its previous entries, then its own info (which may be
                    // null), then its next entries, in that order.
                    infoList.add(dataItem.info)
                    // This sets info on the current state object without emitting a new value. The
                    // copy at the end carries it forward, and when there are several widgets, the
                    // last one's info wins.
                    state.value.info = dataItem.info
                    dataItem.next?.let { infoList.addAll(it) }
                }
            }

            // The list is emitted once, after every widget has been added.
            state.value = state.value.copy(loading = false, list = infoList)
        } else {
            val status = response.status
            // The failure is logged with the status path and code, not the requested url.
            firebase.saveData(status.path, status.code.toString())
            state.value = state.value.copy(
                loading = false,
                error = status.message
            )
        }
    } catch (e: Exception) {
        firebase.saveData(url, e.message.toString())
        state.value = state.value.copy(
            loading = false,
            error = e.localizedMessage
        )
    }
}
