/*
 * Holds the latest network connection in a state flow. update replaces it,
 * currentNetworkConnection reads it, and currentNetworkConnectionState exposes the same flow
 * read-only, so collectors see each change.
 */
package app.network

import flows.TransformingFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn

class NetworkConnectionHolder(initialConnection: NetworkConnection) : NetworkConnectionProvider {

    private val scope = CoroutineScope(Dispatchers.Default)

    private val networkConnectionMutable = MutableStateFlow(initialConnection)
    /**
     * Starts sharing immediately, and its first value is whether the initial connection is not
     * NONE.
     */
    private val networkConnectionStateIn =
        TransformingFlow(networkConnectionMutable.asStateFlow(), NotNoneConnectionPredicate, 2)
            .stateIn(scope, SharingStarted.Eagerly, NotNoneConnectionPredicate.invoke(initialConnection))

    /**
     * StateFlow ignores an equal value, so setting the current connection again emits nothing.
     */
    fun update(connection: NetworkConnection) {
        networkConnectionMutable.value = connection
    }

    override val currentNetworkConnection: NetworkConnection
        get() = networkConnectionMutable.value

    override val currentNetworkConnectionState: StateFlow<NetworkConnection> =
        networkConnectionMutable.asStateFlow()
}
