// Stand-in for com.lib.wifimanager's IWifi: one Wi-Fi network as the list and the screens show it.
package com.lib.wifimanager

import java.io.Serializable

interface IWifi : Serializable {
    /** The network's name, without quotes. */
    fun name(): String

    /** The SSID, without the quotes WifiInfo.getSSID() puts around it. */
    fun SSID(): String

    /** The access point's address (BSSID). */
    fun bssid(): String

    /** Signal strength, 0..100. */
    fun level(): Int

    /** Security type: Wifi.OPEN, WEP, WPA or EAP; list rows that are no network use their own kind ("head", "title", "ad", "foot"). */
    fun type(): String

    fun isConnected(): Boolean

    /** Whether the device has a saved configuration for this network. */
    fun isSaved(): Boolean

    /** The password known for this network, or null. */
    fun psw(): String?

    /** Stores the password for this network (kept across scans). */
    fun setPsw(psw: String)

    /** The link speed text, e.g. "72Mbps"; null until set. */
    fun speed(): String?

    fun setSpeed(speed: String)
}
