/*
 * Navigation holder for the automatic contests view. Each time the nav host composes the
 * destination, it renders AutoYarismalarView with the automatic view model and the user held by
 * the general view model.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.dortanix.tgrthaber.cozenkazanir.view.screen.AutoYarismalarView
import com.dortanix.tgrthaber.cozenkazanir.viewModel.AutoCozenKazanirViewModel
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel

/**
 * Otomatik Yarışmalar Destinasyonu.
 * Otomatik yarışmalar ekranı için navigation holder.
 */
class AutoYarismalarDestination(
    private val autoCozenKazanirViewModel: AutoCozenKazanirViewModel,
    private val cozenKazanirViewModel: CozenKazanirViewModel
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entity: NavBackStackEntry) {
        // Passes currentUser.value, the user as read at this call, rather than the state holder
        // itself.
        AutoYarismalarView(
            viewModel = autoCozenKazanirViewModel,
            currentUser = cozenKazanirViewModel.currentUser.value
        )
    }
}
