/*
 * Watches connectivity through ConnectivityManager and turns availability changes into listener
 * callbacks and analytics events. The constructor registers one NetworkCallback: the
 * default-network variant on API 24 and above, and a plain NetworkRequest below that. Each
 * onAvailable or onLost call first notifies every NetworkListener synchronously on the callback's
 * thread, then launches a GlobalScope coroutine that stores event code 2 or 3.
 */
package com.galvedex.analytics.appeventlisteners

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import app.repository.EventService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ConnectivityListener(
    connectivityManager: ConnectivityManager,
    private val appEventRepository: EventService
) {

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            notifyListeners(true)
            GlobalScope.launch {
                // event type 2: network available
                appEventRepository.addEvent(2)
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            notifyListeners(false)
            GlobalScope.launch {
                // event type 3: network lost
                appEventRepository.addEvent(3)
            }
        }

    }

    /**
     * The list is a plain mutable list, so a listener added twice is notified twice, and remove
     * drops only its first entry.
     */
    private val networkListeners: MutableList<NetworkListener> by lazy { mutableListOf() }

    init {
        if (Build.VERSION.SDK_INT >= 24)
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        else {
            // An empty builder request matches any network with the builder's default
            // capabilities, so the callbacks may fire for several networks, not only the default
            // one.
            val request = NetworkRequest.Builder().build()
            connectivityManager.registerNetworkCallback(request, networkCallback)
        }
    }

    fun addNetworkListener(listener: NetworkListener) {
        networkListeners.add(listener)
    }

    fun removeNetworkListener(listener: NetworkListener) {
        networkListeners.remove(listener)
    }

    private fun notifyListeners(isConnected: Boolean) {
        networkListeners.forEach { it.onNetworkChanged(isConnected) }
    }

    /**
     * Listens to network availability status changes
     */
    interface NetworkListener {

        fun onNetworkChanged(isConnected: Boolean)
    }

}
