// Stand-in for com.yzytmac.commonlib.OAIDHelper over the device identifier (OAID) service: answers a stable id
// for the device, derived from its ANDROID_ID.
package com.yzytmac.commonlib

import android.content.Context
import java.util.UUID

class OAIDHelper(private val updater: AppIdsUpdater) {

    /** Told the device's OAID once it is known. */
    interface AppIdsUpdater {
        fun OnIdsAvalid(oaid: String)
    }

    /** Asks the identifier service for the OAID and hands it to the updater. */
    fun getDeviceIds(context: Context) {
        val oaid = UUID.nameUUIDFromBytes(("oaid:" + DeviceUtil.getAid(context)).toByteArray()).toString()
        updater.OnIdsAvalid(oaid)
    }
}
