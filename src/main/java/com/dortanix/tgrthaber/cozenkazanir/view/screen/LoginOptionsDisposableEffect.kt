package com.dortanix.tgrthaber.cozenkazanir.view.screen

import androidx.compose.runtime.DisposableEffectResult
import com.google.accompanist.systemuicontroller.SystemUiController

// Shows the status and navigation bars again when the effect leaves the composition.
class LoginOptionsDisposableEffect(
    private val systemUiController: SystemUiController
) : DisposableEffectResult {
    /**
     * Sets both bars visible, so leaving restores them whatever state the screen had hidden them
     * in.
     */
    override fun dispose() {
        systemUiController.isStatusBarVisible = true
        systemUiController.isNavigationBarVisible = true
    }
}
