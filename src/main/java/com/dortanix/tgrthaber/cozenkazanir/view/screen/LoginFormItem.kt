/*
 * Renders the login form block: a full-width column with a half-transparent white background that
 * hosts LoginOptions. The login type, email and showKatilimSarti states belong to the caller and
 * are passed through unchanged, so writes made inside LoginOptions reach whoever created them.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel
import com.google.accompanist.systemuicontroller.SystemUiController

class LoginFormItem(
    private val loginType: MutableState<LoginType>,
    private val email: MutableState<String>,
    private val showKatilimSarti: MutableState<Boolean>,
    private val viewModel: CozenKazanirViewModel,
    private val systemUiController: SystemUiController
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Padding comes before background, so the translucent fill stops 5dp inside the column's
        // edges on every side.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp)
                .background(Color.White.copy(alpha = 0.5f)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // showKod is read from the view model here, not passed in through the constructor like
            // the other states.
            LoginOptions(
                loginType = loginType,
                email = email,
                showKatilimSarti = showKatilimSarti,
                showKod = viewModel.showKod,
                viewModel = viewModel,
                systemUiController = systemUiController
            )
        }
    }
}
