/*
 * Renders a 24dp spacer followed by TGRTLogoButton, passing through the NavController and
 * SystemUiController that the class holds.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.accompanist.systemuicontroller.SystemUiController

class LogoItem(
    private val navController: NavController,
    private val systemUiController: SystemUiController
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // There is no enclosing layout here, so the spacer and button go straight into whatever
        // layout calls invoke.
        Spacer(modifier = Modifier.height(24.dp))
        TGRTLogoButton(navController, systemUiController = systemUiController)
    }
}
