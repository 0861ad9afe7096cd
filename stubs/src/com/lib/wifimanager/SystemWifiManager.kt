// Stand-in for com.lib.wifimanager's manager: IWifiManager over Android's WifiManager and ConnectivityManager.
package com.lib.wifimanager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper

internal class SystemWifiManager(private val context: Context) : IWifiManager {
    private val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val handler = Handler(Looper.getMainLooper())
    private var onWifiChangedListener: OnWifiChangedListener? = null
    private var onStateChangedListener: OnStateChangedListener? = null
    private var onConnectChangedListener: OnConnectChangedListener? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                WifiManager.SCAN_RESULTS_AVAILABLE_ACTION -> reportWifis()
                WifiManager.WIFI_STATE_CHANGED_ACTION -> onStateChangedListener?.onStateChanged(
                    State.of(intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN))
                )
                WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                    val info = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                    onConnectChangedListener?.onConnectChanged(info?.isConnected == true)
                    reportWifis()
                }
            }
        }
    }

    init {
        Passwords.init(context)
        val filter = IntentFilter().apply {
            addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        }
        context.registerReceiver(receiver, filter)
    }

    override fun scan() {
        wifiManager.startScan()
        handler.post { reportWifis() }
    }

    override fun connect(wifi: IWifi) {
        val saved = configuredNetwork(wifi)
        if (saved != null) {
            wifiManager.enableNetwork(saved.networkId, true)
            wifiManager.reconnect()
        } else {
            addAndEnable(WifiConfiguration().apply {
                SSID = "\"${wifi.SSID()}\""
                allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            })
        }
    }

    override fun connectWithPassword(wifi: IWifi, psw: String) {
        val config = WifiConfiguration().apply {
            SSID = "\"${wifi.SSID()}\""
            when (wifi.type()) {
                Wifi.WEP -> {
                    wepKeys[0] = "\"$psw\""
                    wepTxKeyIndex = 0
                    allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                    allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)
                }
                Wifi.OPEN -> allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                else -> preSharedKey = "\"$psw\""
            }
        }
        configuredNetwork(wifi)?.let { wifiManager.removeNetwork(it.networkId) }
        addAndEnable(config)
    }

    private fun addAndEnable(config: WifiConfiguration) {
        val id = wifiManager.addNetwork(config)
        if (id != -1) {
            wifiManager.enableNetwork(id, true)
            wifiManager.reconnect()
        }
    }

    private fun configuredNetwork(wifi: IWifi): WifiConfiguration? =
        wifiManager.configuredNetworks?.firstOrNull { it.SSID == "\"${wifi.SSID()}\"" }

    /** The networks in range, one per name (the strongest), the connected one first, then by signal. */
    private fun wifis(): MutableList<Wifi> {
        val savedSsids = wifiManager.configuredNetworks?.map { it.SSID }?.toSet() ?: emptySet()
        val wifiConnected = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.isConnected == true
        val currentSsid = wifiManager.connectionInfo?.ssid
        return (wifiManager.scanResults ?: emptyList())
            .filter { !it.SSID.isNullOrEmpty() }
            .groupBy { it.SSID }
            .map { (name, results) ->
                val best = results.maxByOrNull { it.level }!!
                val quoted = "\"$name\""
                Wifi(
                    name,
                    Wifi.typeOf(best.capabilities),
                    level(best.level),
                    wifiConnected && quoted == currentSsid,
                    quoted in savedSsids,
                    best.BSSID ?: ""
                )
            }
            .sortedWith(compareByDescending<Wifi> { it.isConnected() }.thenByDescending { it.level() })
            .toMutableList()
    }

    private fun reportWifis() {
        onWifiChangedListener?.onWifiChanged(wifis())
    }

    /** dBm to 0..100: -100 dBm or less is 0, -50 dBm or more is 100. */
    private fun level(rssi: Int) = ((rssi + 100) * 2).coerceIn(0, 100)

    override fun setOnWifiChangedListener(listener: OnWifiChangedListener?) {
        onWifiChangedListener = listener
    }

    override fun setOnStateChangedListener(listener: OnStateChangedListener?) {
        onStateChangedListener = listener
    }

    override fun setOnConnectChangedListener(listener: OnConnectChangedListener?) {
        onConnectChangedListener = listener
    }

    override fun destroy() {
        handler.removeCallbacksAndMessages(null)
        onWifiChangedListener = null
        onStateChangedListener = null
        onConnectChangedListener = null
        context.unregisterReceiver(receiver)
    }
}
