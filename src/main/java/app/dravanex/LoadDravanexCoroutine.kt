/*
 * Runs the block built by LoadDravanexJob on the IO dispatcher and suspends the caller until it
 * completes.
 */
package app.dravanex

import com.dortanix.tgrthaber.presentation.dravanex.DravanexScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadDravanexCoroutine(viewModel: DravanexScreenViewModel) {
    withContext(Dispatchers.IO, LoadDravanexJob(viewModel, null))
}
