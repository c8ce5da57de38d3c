/*
 * Shows a short error snackbar while the observed network status is NONE, and otherwise dismisses
 * whichever snackbar is showing.
 */
package app.mainscreen

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.State
import app.network.NetworkConnection

class NoInternetSnackbarEffect(
    private val scaffoldState: ScaffoldState,
    private val networkStatus: State<NetworkConnection>
) {
    suspend operator fun invoke() {
        if (networkStatus.value == NetworkConnection.NONE) {
            // showSnackbar suspends until the snackbar is dismissed or times out, so invoke does
            // not return before then.
            scaffoldState.snackbarHostState.showSnackbar(
                message = "İnternet bağlantınızı kontrol ediniz",
                duration = SnackbarDuration.Short
            )
        } else {
            scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
        }
    }
}
