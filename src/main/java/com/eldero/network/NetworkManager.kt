/*
 * Reports whether the device's active network is usable, judged only by its transport type.
 */
package com.eldero.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkManager(private val context: Context) {


    /**
     * Whether the active network is connected over Wi-Fi or cellular
     *
     */
    fun isConnectedToInternet(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        // A null result, meaning no capabilities for the network, skips the block and falls
        // through to false.
        connectivityManager.getNetworkCapabilities(network)?.apply {
            return when {
                // Wi-Fi is checked first, so a network with both transports still returns true
                // here. Ethernet, VPN-only or Bluetooth transports return false.
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    // wifi
                    true
                }
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    // cellular
                    true
                }
                else -> false
            }
        }
        return false

    }
}
