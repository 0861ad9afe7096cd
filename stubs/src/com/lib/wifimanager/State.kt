// Stand-in for com.lib.wifimanager's State: the Wi-Fi radio's state from WIFI_STATE_CHANGED.
package com.lib.wifimanager

import android.net.wifi.WifiManager

enum class State {
    DISABLING, DISABLED, ENABLING, ENABLED, UNKNOWN;

    companion object {
        fun of(wifiState: Int) = when (wifiState) {
            WifiManager.WIFI_STATE_DISABLING -> DISABLING
            WifiManager.WIFI_STATE_DISABLED -> DISABLED
            WifiManager.WIFI_STATE_ENABLING -> ENABLING
            WifiManager.WIFI_STATE_ENABLED -> ENABLED
            else -> UNKNOWN
        }
    }
}
