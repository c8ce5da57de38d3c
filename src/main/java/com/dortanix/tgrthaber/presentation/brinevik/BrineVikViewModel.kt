/*
 * Keeps the ranked AI categories and the ordered news list of the BrineVik screen as state flows.
 * On construction one IO coroutine first fills the categories and only then runs BrineVikLoader
 * with this view model. The categories come from the cache, or else from SampleItemProvider scores
 * padded to four with defaults and then cached. getAllData fetches a page and sorts it with an
 * OrderValueComparator built from the categories' name-to-degrees map at call time. It then
 * replaces the state with the sorted result or the error message.
 */
package com.dortanix.tgrthaber.presentation.brinevik

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortanix.tgrthaber.R
import state.SampleItemProvider
import common.readCache
import common.writeCache
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import data.ContentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import logging.AppLogger
import app.model.AICategory
import com.dortanix.tgrthaber.domain.model.Datum
import app.brinevik.BrineVikLoader
import app.brinevik.BrineVikState
import app.brinevik.OrderValueComparator
import javax.inject.Inject

@SuppressLint("SuspiciousIndentation")
@HiltViewModel
class BrineVikViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val repository: ContentRepository
) : ViewModel() {

    /**
     * Unknown keys are skipped, so cached category JSON with extra fields still decodes instead of
     * falling through to the rebuild path.
     */
    val json = Json { ignoreUnknownKeys = true }

    val mutableState = MutableStateFlow(BrineVikState())
    val state: StateFlow<BrineVikState> = mutableState

    val mutableAiCategories = MutableStateFlow<List<AICategory>>(emptyList())
    val aiCategories: StateFlow<List<AICategory>> = mutableAiCategories

    init {
        // The two calls run one after the other in one coroutine, so the categories are already
        // set when BrineVikLoader starts; the work is cancelled with viewModelScope when the view
        // model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            loadCategories()
            BrineVikLoader(this@BrineVikViewModel)()
        }
    }

    suspend fun loadCategories() {
        // Read the cached categories, null when missing or unreadable
        val cacheText = withContext(Dispatchers.IO) {
            readCache(context)?.let {
                try {
                    json.decodeFromString(ListSerializer(AICategory.serializer()), it)
                } catch (e: Exception) {
                    null
                }
            }
        }
        AppLogger.log("CACHE: $cacheText")
        // A non-empty cached list is used as is and nothing is written back; a missing file, a
        // decode failure and an empty cached list all fall through to the rebuild below.
        if (!cacheText.isNullOrEmpty()) {
            mutableAiCategories.value = cacheText
        } else {
            AppLogger.log("categoryScore: ${SampleItemProvider.categoryScore}")
            // Only the first four scored items are used, and a null score list gives an empty list
            // here. An item with no category is matched as gündem against categoryScoreList,
            // comparing names lowercased.
            val firstFour = SampleItemProvider.categoryScore?.take(4)?.map { item ->
                AppLogger.log("Processing category: ${item.category}")
                val existingCategory = SampleItemProvider.categoryScoreList.find {
                    it.name.lowercase() == (item.category?.lowercase() ?: "gündem")
                }

                if (existingCategory != null) {
                    // A known category keeps its categoryScoreList entry with the item's score
                    // applied through withDegrees; a null score becomes 0.0, and an unknown one
                    // gets a new AICategory with color 0.
                    existingCategory.withDegrees(item.score ?: 0.0)
                } else {
                    AICategory(
                        name = item.category ?: "Gündem",
                        degrees = item.score ?: 0.0,
                        color = 0  // Set appropriate default icon
                    )
                }
            } ?: emptyList()
            AppLogger.log("firstFour: $firstFour")
            mutableAiCategories.value = if (firstFour.isNullOrEmpty()) {
                AppLogger.log("firstFour is empty, using default categories")
                listOf(
                    AICategory("Gündem", 50.0, R.drawable.baseline_local_fire_department_24),
                    AICategory("Ekonomi", 50.0, R.drawable.baseline_currency_exchange_24),
                    AICategory("Spor", 50.0, R.drawable.sports),
                    AICategory("Politika", 50.0, R.drawable.outline_account_balance_24)
                )
            } else if (firstFour.size < 4) {
                // If fewer than 4 items fetched, ensure 4 by adding missing defaults
                val existingNames = firstFour.map { it.name.lowercase() }.toSet()
                // Example: if the scores give Spor and Ekonomi, existingNames is {spor, ekonomi},
                // the filter leaves Gündem and Politika, and take(2) adds both, making four.
                // Duplicates in firstFour are not merged, so two Spor entries still count as two
                // and only two defaults are added.
                val defaults = listOf(
                    AICategory("Gündem", 50.0 , R.drawable.baseline_local_fire_department_24),
                    AICategory("Ekonomi", 50.0 , R.drawable.baseline_currency_exchange_24),
                    AICategory("Spor", 50.0 , R.drawable.sports),
                    AICategory("Politika", 50.0 , R.drawable.outline_account_balance_24)
                ).filterNot { it.name.lowercase() in existingNames }.take(4 - firstFour.size)
                firstFour + defaults
            } else {
                firstFour
            }
            // Cache the current _aiCategories
            val categoriesJson = mutableAiCategories.value?.let {
                try {
                    json.encodeToString(
                        ListSerializer(AICategory.serializer()),
                        it
                    )
                } catch (e: Exception) {
                    null
                }
            }

            // The cache is written only on this rebuild path, so the next start takes the cache
            // branch; an encode failure just skips the write.
            if (categoriesJson != null) {
                writeCache(context, categoriesJson)
            }
        }
    }

    /**
     * Loads the page's news (the "orderedData" list) and orders it by the categories' shares; a
     * failure leaves its message in the state.
     */
    suspend fun getAllData(model: BrineVikState?, page: Int, key: String, showLoading: Boolean, onLoaded: ((List<Datum>) -> Unit)?) {
        // With showLoading the loading flag is set on model, or on the current state when model is
        // null, before the fetch starts.
        if (showLoading) mutableState.value = (model ?: state.value).copy(loading = true)
        // Whatever the outcome, the state becomes a new BrineVikState, so every field other than
        // orderedData or error, loading included, goes back to BrineVikState's defaults instead of
        // being copied from model.
        mutableState.value = try {
            // The comparator gets each category name mapped to its degrees as they stand at this
            // call, so later category changes don't reorder this list; with no categories the map
            // is empty.
            val sorted = repository.apiService.fetchOrderedNews(key, page).data.sortedWith(
                OrderValueComparator(mutableAiCategories.value.associate { it.name to it.degrees })
            )
            // The callback runs before the state is published; if it throws, the catch below turns
            // that into an error state and the sorted list is dropped.
            onLoaded?.invoke(sorted)
            BrineVikState(orderedData = sorted)
        } catch (e: Exception) {
            AppLogger.logError("orderedData: ${e.localizedMessage}")
            // localizedMessage can be null, so toString is the fallback and the error field always
            // holds some text.
            BrineVikState(error = e.localizedMessage ?: e.toString())
        }
    }
}
