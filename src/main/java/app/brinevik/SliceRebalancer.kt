/*
 * Replaces one category slice by name, rescales the degrees to sum to 100, and publishes the
 * result. It then caches the list as JSON and re-sorts the ordered data by the new degrees.
 */
package app.brinevik

import common.writeCache
import app.model.AICategory
import com.dortanix.tgrthaber.presentation.brinevik.BrineVikViewModel
import kotlinx.serialization.builtins.ListSerializer

class SliceRebalancer(
  private val viewModel: BrineVikViewModel,
  private val replacement: AICategory,
  private val target: AICategory
) {
  suspend operator fun invoke() {
    val currentSlices = viewModel.mutableAiCategories.value

    // Every entry whose name matches the target is swapped. If none matches, the list is only
    // rescaled.
    val newSlices = currentSlices.map { cat ->
      if (cat.name == target.name) replacement else cat
    }

    // Scale the slices so their degrees add up to 100
    val total = newSlices.sumOf { it.degrees }
    // A zero or negative total skips the scaling, which avoids dividing by zero.
    val rebalanced = if (total > 0) {
      newSlices.map { it.withDegrees(it.degrees / total * 100.0) }
    } else {
      newSlices
    }

    viewModel.mutableAiCategories.value = rebalanced

    // If encoding fails, the cache is simply not written. The state updates still go ahead.
    val cacheJson = try {
      viewModel.json.encodeToString(
        ListSerializer(AICategory.serializer()),
        rebalanced
      )
    } catch (e: Exception) {
      null
    }

    cacheJson?.let { writeCache(viewModel.context, it) }

    // This reads the categories already updated above, so the comparator sees the rebalanced
    // degrees. If orderedData is null, the result stays null.
    val sorted = viewModel.state.value.orderedData?.sortedWith(
      OrderValueComparator(viewModel.mutableAiCategories.value.associate {
        it.name to it.degrees
      })
    )
    viewModel.mutableState.value = BrineVikState(orderedData = sorted)
  }
}
