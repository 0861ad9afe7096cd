// Stand-in for the push library (com.yzytmac.pushlib.PushLib): registers with no push service.
package com.yzytmac.pushlib

import android.app.Activity
import android.app.Application

object PushLib {
    fun init(application: Application, channel: String, deviceId: String) {}

    fun requestOppoNotificationPermission(activity: Activity) {}
}
