// Stand-in for com.lib.wifimanager's Device: a host found on the Wi-Fi's subnet.
package com.lib.wifimanager

import java.io.Serializable

data class Device(val name: String, val ip: String, val mac: String) : Serializable
