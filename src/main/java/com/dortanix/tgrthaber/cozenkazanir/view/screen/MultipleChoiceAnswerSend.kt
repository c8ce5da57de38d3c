package com.dortanix.tgrthaber.cozenkazanir.view.screen

import com.dortanix.tgrthaber.cozenkazanir.model.User
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel

/**
 * Sends the picked option only when a user is signed in; with no current user or no guid it
 * returns without sending anything.
 */
suspend fun sendMultipleChoiceAnswer(
    viewModel: CozenKazanirViewModel,
    optionLabel: String
) {
    // Get the current user's guid
    val guid = viewModel.currentUser.value?.guid ?: return
    // Send the selected option (A, B, C, D) as the answer
    viewModel.sendCoktanSecmeli(guid, optionLabel)
}
