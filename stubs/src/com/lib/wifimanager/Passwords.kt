// Stand-in for com.lib.wifimanager's password store: the passwords set on networks, kept per SSID on the device.
package com.lib.wifimanager

import android.content.Context
import android.content.SharedPreferences

internal object Passwords {
    private var prefs: SharedPreferences? = null

    /** Called by each manager created, so the store is the current application's. */
    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences("wifimanager_psw", Context.MODE_PRIVATE)
    }

    fun get(ssid: String): String? = prefs?.getString(ssid, null)

    fun put(ssid: String, psw: String) {
        prefs?.edit()?.putString(ssid, psw)?.apply()
    }
}
