/*
 * Loads a page by slug into the view model's state and records failures. It sets loading, fetches
 * the page, then on success stores the page and flattens each widget's previous, info and next
 * items into one list. On a failed status or an exception it saves the url with the code or
 * message and stores an error.
 */
package app.norsatec

import com.dortanix.tgrthaber.domain.model.Info
import com.dortanix.tgrthaber.presentation.norsatec.NorsaTecViewModel

suspend fun NorsaTecLoadLambda(viewModel: NorsaTecViewModel, seo_url: String) {

    val repository = viewModel.repository
    val firebaseDatabaseManager = viewModel.firebaseViewModel
    val mutableLiveDataState = viewModel.mutableState
    mutableLiveDataState.value = mutableLiveDataState.value.copy(loading = true)
    try {
        // Only the last path segment of the url is used as the slug
        val last_slash = '/'.toString()
        // A url such as "news/abc" becomes "/abc", while one without a slash such as "abc" is
        // passed on as is.
        val seo = if (seo_url.contains(last_slash)) last_slash + seo_url.split(last_slash)
            .last() else seo_url

        repository.getPageBySlug(seo).let { it ->

            if (it.status.isSuccess()) {
                mutableLiveDataState.value = mutableLiveDataState.value.copy(
                    loading = false,
                    error = null,
                    detailData = it.data
                )
                // Items are added widget by widget in previous, info, next order, so the list
                // reads in page order; null entries are dropped.
                val another: ArrayList<Info> = arrayListOf()
                it.data?.widgets?.forEach {
                    it?.data?.let { data ->
                        data.previous?.let { it1 -> another.addAll(it1.filterNotNull()) }
                        data.info?.let { it1 -> another.add(it1) }
                        // This sets the field on the current state object instead of copying it,
                        // and each widget overwrites it, so the last widget with data wins even
                        // when its info is null.
                        mutableLiveDataState.value.info = data.info
                        data.next?.let { it1 -> another.addAll(it1.filterNotNull()) }
                    }
                }
                mutableLiveDataState.value = mutableLiveDataState.value.copy(
                    loading = false,
                    list = another
                )
            } else {
                // The original url, not the trimmed slug, is saved along with the numeric status
                // code.
                firebaseDatabaseManager.saveData(seo_url, it.status.code.toString())
                mutableLiveDataState.value = mutableLiveDataState.value.copy(
                    loading = false,
                    error = it.status.message
                )
            }
        }

    } catch (e: Exception) {
        firebaseDatabaseManager.saveData(seo_url, e.message.toString())
        mutableLiveDataState.value = mutableLiveDataState.value.copy(
            loading = false,
            error = e.localizedMessage
        )
    }
}
