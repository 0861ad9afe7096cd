// Stand-in for com.yzytmac.commonlib.DeviceUtil: the device's identifiers.
package com.yzytmac.commonlib

import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager

object DeviceUtil {
    /** The phone's IMEI, or "" where the system doesn't give it (no phone, or no READ_PHONE_STATE). */
    fun getImei(context: Context): String = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).imei ?: ""
    } catch (e: SecurityException) {
        ""
    }

    /** The device's ANDROID_ID. */
    fun getAid(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
