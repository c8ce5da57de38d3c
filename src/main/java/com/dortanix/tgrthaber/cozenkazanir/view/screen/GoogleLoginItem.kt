/*
 * Wraps GoogleLoginButton as a callable composable. It holds the view model, so the caller only
 * supplies the lazy-list item scope when rendering it.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dortanix.tgrthaber.cozenkazanir.view.item.GoogleLoginButton
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel

class GoogleLoginItem(
    private val viewModel: CozenKazanirViewModel
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        GoogleLoginButton(viewModel = viewModel)
    }
}
