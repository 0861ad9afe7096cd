// Stand-in for com.lib.wifimanager's network entry: the IWifi built from a scan result, the saved networks and the current connection.
package com.lib.wifimanager

class Wifi(
    private val name: String,
    private val type: String = OPEN,
    private val level: Int = 0,
    private val connected: Boolean = false,
    private val saved: Boolean = false,
    private val bssid: String = ""
) : IWifi {
    private var psw: String? = Passwords.get(name)
    private var speed: String? = null

    override fun name() = name

    override fun SSID() = name

    override fun bssid() = bssid

    override fun level() = level

    override fun type() = type

    override fun isConnected() = connected

    override fun isSaved() = saved

    override fun psw() = psw

    override fun setPsw(psw: String) {
        this.psw = psw
        Passwords.put(SSID(), psw)
    }

    override fun speed() = speed

    override fun setSpeed(speed: String) {
        this.speed = speed
    }

    override fun toString() = "Wifi($name, $type, level=$level, connected=$connected, saved=$saved)"

    companion object {
        const val OPEN = "OPEN"
        const val WEP = "WEP"
        const val WPA = "WPA"
        const val EAP = "EAP"

        /** The security type named by a scan result's capabilities. */
        fun typeOf(capabilities: String?): String {
            val caps = capabilities ?: ""
            return when {
                caps.contains("WEP") -> WEP
                caps.contains("EAP") -> EAP
                caps.contains("PSK") || caps.contains("SAE") || caps.contains("WPA") -> WPA
                else -> OPEN
            }
        }
    }
}
