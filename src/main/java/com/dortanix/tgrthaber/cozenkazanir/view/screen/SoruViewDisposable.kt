/*
 * Stops the view model's timer when the Compose effect that returns this object leaves composition
 * or is disposed.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.screen

import androidx.compose.runtime.DisposableEffectResult

import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel

class SoruViewDisposable(private val viewModel: CozenKazanirViewModel) : DisposableEffectResult {
    override fun dispose() {
        viewModel.stopTimer()
    }
}
