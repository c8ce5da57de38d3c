/*
 * Callable that hides the error alert by passing false to setShowErrorAlert.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.screen

import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel

class ClearErrorAlertAction(
    private val viewModel: CozenKazanirViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.setShowErrorAlert(false)
    }
}
