/*
 * Renders a 24dp spacer followed by RulesNavigationView and gives it the NavController and view
 * model that the class holds. Because the dependencies are captured at construction, invoke needs
 * only the item scope.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel

class RulesItem(
    private val navController: NavController,
    private val viewModel: CozenKazanirViewModel
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Spacer(modifier = Modifier.height(24.dp))
        RulesNavigationView(navController, viewModel)
    }
}
