package com.dortanix.tgrthaber.cozenkazanir.view.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.KeyboardType
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel

/**
 * E-mail sign-in: the address, the participation terms to approve, then the code sent by e-mail.
 */
@Composable
fun EmailView(email: String, onEmailChange: (String) -> Unit, viewModel: CozenKazanirViewModel) {
    // The address goes through unfiltered, unlike the SMS number; send and verify use the email
    // value of this composition.
    CodeSignInForm(
        email, onEmailChange, EmailPlaceholder, KeyboardType.Email, EmailSendButtonContent, viewModel,
        send = { viewModel.sendMailPassword(email) },
        verify = { kod -> viewModel.verifyMailCode(email, kod) }
    )
}
