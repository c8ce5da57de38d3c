/*
 * Runs LoadDataAction for the view model on the IO dispatcher, suspending the caller until it
 * completes.
 */
package app.brinevik

import com.dortanix.tgrthaber.presentation.brinevik.BrineVikViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BrineVikLoader(
  private val viewModel: BrineVikViewModel
) {
  suspend operator fun invoke() {
    withContext(Dispatchers.IO) {
      LoadDataAction(viewModel)()
    }
  }
}
