/*
 * Receives the OAID from OAIDHelper, stores it on the WifiApp instance, and then runs the same
 * Libs limit sync that MainReceiver runs when an OAID is already known.
 */
package com.app.wlanpass.receiver

import android.content.Context
import android.content.Intent
import com.app.wlanpass.WifiApp
import com.app.wlanpass.utils.AdConfig
import com.sant.libs.Libs
import com.yzytmac.commonlib.OAIDHelper

class OaidUpdateListener(private val context: Context, intent: Intent?) :
    OAIDHelper.AppIdsUpdater {
    override fun OnIdsAvalid(oaid: String) {
        WifiApp.getInstance().OAID = oaid
        Libs.obtain(context).doSyncLimitsWithParam(
            WifiApp.getInstance().OAID,
            productId = AdConfig.PRODUCT_ID
        )
    }
}
