package com.app.wlanpass.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager

/**
 * The device's current network, read from ConnectivityManager and WifiManager.
 */
object NetworkHelper {

    /** 0 for a mobile network, 1 for Wi-Fi, -1 when neither is the active network. */
    fun getNetworkType(context: Context): Int {
        val capabilities = CurrentWifi.activeCapabilities(context) ?: return -1
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 1
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 0
            else -> -1
        }
    }

    /** The Wi-Fi signal level from 0 to 4 (WifiManager's five levels). */
    fun getSignalLevel(context: Context): Int {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return WifiManager.calculateSignalLevel(wifiManager.connectionInfo.rssi, 5)
    }

    /** The SSID of the connected Wi-Fi without the quotes WifiInfo puts around it, as IWifi.SSID() gives it. */
    fun getCurrentSsid(context: Context): String {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.connectionInfo?.ssid?.removeSurrounding("\"") ?: ""
    }

    object CurrentWifi {

        internal fun activeCapabilities(context: Context): NetworkCapabilities? {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork ?: return null
            return connectivityManager.getNetworkCapabilities(network)
        }

        /** True while any network is connected. */
        fun isNetworkConnected(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return connectivityManager.activeNetworkInfo?.isConnected == true
        }

        /** True while the active network is the mobile network. */
        fun isMobileNetwork(context: Context): Boolean {
            return activeCapabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
        }
    }
}
