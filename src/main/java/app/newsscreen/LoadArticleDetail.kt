/*
 * Loads an article's detail through the view model's API service, publishes it to the view model's
 * state, and falls back to the cached detail when the call fails or throws. The main article, then
 * the previous articles, then the next articles are flattened into one list for the state. A
 * successful response is encoded with the view model's json and saved to file storage after the
 * state is updated, so a later failure has a cache to show. isLoading is set before the request
 * and cleared in each branch.
 */
package app.newsscreen

import android.util.Log
import com.dortanix.tgrthaber.domain.model.Article
import com.dortanix.tgrthaber.domain.model.DetailResponse
import com.dortanix.tgrthaber.presentation.newsscreen.NewsScreenViewModel
import storage.FileStorage

class LoadArticleDetail(
    private val viewModel: NewsScreenViewModel,
    private val url: String
) {

    suspend operator fun invoke() {
        try {
            viewModel._state.value = viewModel._state.value.copy(isLoading = true)

            // URL'deki alan adı kısmını kaldır
            val fixedUrl = if (url.startsWith("https://www.news.example")) {
                url.removePrefix("https://www.news.example")
            } else {
                url
            }

            // İnternetten makale detayı çek
            val api = viewModel.repository.apiService.getArticleDetail(fixedUrl)

            // A failed status or an empty body both count as failure. If nothing is cached either,
            // loading simply ends.
            if (!api.isSuccessful || api.body() == null) {
                // API başarısızsa cache'den dene
                val cached = viewModel.loadDetail()
                if (cached != null) {
                    // The cached response is flattened in the same order as a live one.
                    val articles = mutableListOf<Article>()
                    cached.data?.article?.let { articles.add(it) }
                    cached.data?.previousArticles?.let { articles.addAll(it) }
                    cached.data?.nextArticles?.let { articles.addAll(it) }

                    viewModel._state.value = viewModel._state.value.copy(
                        isLoading = false,
                        data = articles
                    )
                } else {
                    viewModel._state.value = viewModel._state.value.copy(isLoading = false)
                }
                // Returning here skips the cache-saving step, so a failed call never overwrites
                // the stored detail.
                return
            }

            // The body is read again here; it is non-null past the check above, so the safe calls
            // below only guard missing data fields.
            val response = api.body()
            val articles = mutableListOf<Article>()

            // Ana makale, önceki ve sonraki makaleleri birleştir
            response?.data?.article?.let { articles.add(it) }
            response?.data?.previousArticles?.let { articles.addAll(it) }
            response?.data?.nextArticles?.let { articles.addAll(it) }

            viewModel._state.value = viewModel._state.value.copy(
                isLoading = false,
                data = articles
            )

            // --- Cache kaydetme kısmı ---
            val encoded = try {
                response?.let { viewModel.json.encodeToString(DetailResponse.serializer(), it) }
            } catch (e: Exception) {
                null
            }
            encoded?.let {
                FileStorage.saveDetail(viewModel.context, it)
            }

        } catch (e: Exception) {
            // Any exception thrown above, from the request or from saving, gets the same cache
            // fallback as a failed response.
            Log.e("DetailViewModel", "Error: ${e.message}")
            // Hata durumunda cache'den göster
            val cached = viewModel.loadDetail()
            if (cached != null) {
                val articles = mutableListOf<Article>()
                cached.data?.article?.let { articles.add(it) }
                cached.data?.previousArticles?.let { articles.addAll(it) }
                cached.data?.nextArticles?.let { articles.addAll(it) }

                viewModel._state.value = viewModel._state.value.copy(
                    isLoading = false,
                    data = articles
                )
            } else {
                viewModel._state.value = viewModel._state.value.copy(isLoading = false)
            }
        }
    }
}
