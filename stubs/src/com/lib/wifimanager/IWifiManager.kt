// Stand-in for com.lib.wifimanager's IWifiManager: scans, connects and reports the Wi-Fi's changes.
package com.lib.wifimanager

interface IWifiManager {
    /** Starts a scan; the networks reach OnWifiChangedListener (the cached ones at once, new ones when the scan ends). */
    fun scan()

    /** Connects to a saved or open network. */
    fun connect(wifi: IWifi)

    fun connectWithPassword(wifi: IWifi, psw: String)

    fun setOnWifiChangedListener(listener: OnWifiChangedListener?)

    fun setOnStateChangedListener(listener: OnStateChangedListener?)

    fun setOnConnectChangedListener(listener: OnConnectChangedListener?)

    /** Stops listening to the system broadcasts. */
    fun destroy()
}
