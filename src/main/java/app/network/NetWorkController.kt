package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import network.NetworkContext

/**
 * Follows the device's connection through the connectivity service's default-network callback
 * and publishes it through a NetworkConnectionHolder.
 */
class NetWorkController private constructor(context: Context) : NetworkConnectionProvider {
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * The holder is seeded with the connection as it is at construction, before any callback
     * fires.
     */
    private val holder = NetworkConnectionHolder(readConnection())

    init {
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            // Both callbacks re-read the active network instead of inspecting the network passed
            // in.
            override fun onAvailable(network: Network) = holder.update(readConnection())

            override fun onLost(network: Network) = holder.update(readConnection())
        })
    }

    @Suppress("DEPRECATION")
    private fun readConnection(): NetworkConnection {
        val info = connectivityManager.activeNetworkInfo
        // Every connected type other than Wi-Fi and Ethernet, VPN included, reports CELLULAR.
        return when {
            // No active network, or one that is not yet connected, counts as NONE.
            info == null || !info.isConnected -> NetworkConnection.NONE
            info.type == ConnectivityManager.TYPE_WIFI -> NetworkConnection.WIFI
            info.type == ConnectivityManager.TYPE_ETHERNET -> NetworkConnection.ETHERNET
            else -> NetworkConnection.CELLULAR
        }
    }

    override val currentNetworkConnection: NetworkConnection
        get() = holder.currentNetworkConnection

    override val currentNetworkConnectionState = holder.currentNetworkConnectionState

    companion object {
        /**
         * The controller is built on first use and throws IllegalStateException if
         * NetworkContext.context is still null at that moment.
         */
        private val instance by lazy { NetWorkController(checkNotNull(NetworkContext.context) { "KonnectivityInitializer has not run" }) }

        fun getInstance(): NetworkConnectionProvider = instance
    }
}
