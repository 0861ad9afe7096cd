// Stand-in for com.lib.wifimanager's WifiManagerFactory.
package com.lib.wifimanager

import android.content.Context

object WifiManagerFactory {
    fun create(context: Context): IWifiManager = SystemWifiManager(context.applicationContext)
}
