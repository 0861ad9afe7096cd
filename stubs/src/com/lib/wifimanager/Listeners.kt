// Stand-in for com.lib.wifimanager's listeners: the network list, the Wi-Fi state and the connection, as the system broadcasts them.
package com.lib.wifimanager

interface OnWifiChangedListener {
    fun onWifiChanged(wifis: MutableList<out IWifi>?)
}

interface OnStateChangedListener {
    fun onStateChanged(state: State)
}

interface OnConnectChangedListener {
    fun onConnectChanged(status: Boolean)
}
