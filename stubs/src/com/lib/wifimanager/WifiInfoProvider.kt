// Stand-in for com.lib.wifimanager's WifiInfoProvider: the current Wi-Fi connection.
package com.lib.wifimanager

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager

object WifiInfoProvider {
    fun wifiInfo(context: Context): WifiInfo =
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo

    /** The current network's name without quotes; "<unknown ssid>" when there is none. */
    fun getSsid(context: Context): String = wifiInfo(context).ssid.removeSurrounding("\"")
}
