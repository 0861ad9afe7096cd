package com.app.wlanpass.utils

import android.app.Application
import com.yzytmac.libkeepalive.KeepAliveParams

object KeepAliveHelper {

    /** The keep-alive notification: the app's name and icon with a line on the Wi-Fi guard. */
    fun params(application: Application): KeepAliveParams {
        val info = application.applicationInfo
        return KeepAliveParams(
            info.loadLabel(application.packageManager).toString(),
            "WiFi守护中",
            info.icon
        )
    }
}
