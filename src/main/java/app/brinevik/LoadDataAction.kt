package app.brinevik

import com.dortanix.tgrthaber.presentation.brinevik.BrineVikViewModel

/**
 * The page's first load: the "orderedData" news with the loading screen shown meanwhile.
 */
class LoadDataAction(
  private val viewModel: BrineVikViewModel
) {
  suspend operator fun invoke() {
    viewModel.getAllData(model = null, 0, "orderedData", true, null)
  }
}
