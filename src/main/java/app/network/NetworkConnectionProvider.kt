package app.network

import kotlinx.coroutines.flow.StateFlow

/**
 * Gives the current connection both as a snapshot and as an observable StateFlow.
 */
interface NetworkConnectionProvider {
    val currentNetworkConnection: NetworkConnection
    val currentNetworkConnectionState: StateFlow<NetworkConnection>
}
