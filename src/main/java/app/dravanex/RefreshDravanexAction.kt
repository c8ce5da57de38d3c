/*
 * Reloads the screen's data on the IO dispatcher by writing straight into the view model's mutable
 * state. It first sets loading, then calls the API once. It then stores either the body or an
 * error. Every path, including a thrown exception, ends with loading set to false, and failures
 * are also passed to the firebase manager's saveData.
 */
package app.dravanex

import com.dortanix.tgrthaber.presentation.dravanex.DravanexScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshDravanexAction(model: DravanexScreenViewModel) {
    withContext(Dispatchers.IO) {
        val firebaseManager = model.firebase;
        val stateNews = model.mutableState
        // The copy keeps the previous data and error while loading, so the last results stay in
        // state until the request finishes.
        val state = stateNews.value.copy(loading = true)
        stateNews.value = state

        try {
            val response = model.repository.apiService.getDravanex(
                "json", 1, 1
            )

            if (response.isSuccessful) {
                // A successful response clears loading and any previous error value.
                stateNews.value = stateNews.value.copy(
                    dravanex = response.body(),
                    loading = false,
                    error = null,
                )
            } else {
                // This passes the request URL and the HTTP status code, such as "404", as text.
                firebaseManager.saveData(
                    response.raw().request.url.toString(), response.code().toString()
                )
                stateNews.value = stateNews.value.copy(
                    error = response.message(),
                    loading = false,
                )
            }

        } catch (e: Exception) {
            // If the exception has no message, toString on null yields the text "null".
            firebaseManager.saveData(
                "https://news.example/son-dakika", e.message.toString()
            )
            // localizedMessage can be null. A null error is not treated as an error by the screen,
            // so it shows the list with whatever data it already had.
            stateNews.value = stateNews.value.copy(
                error = e.localizedMessage,
                loading = false,
            )
        }
    }
}
