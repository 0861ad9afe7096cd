/*
 * Makes sure an OAID is known and synced through Libs, relays a custom screen-off broadcast while
 * ScreenStateBroadcaster reports background, and on a close-system-dialogs broadcast opens
 * OutMemoryActivity once per in-app flag. When WifiApp has no OAID yet, the lookup goes to
 * OAIDHelper and OaidUpdateListener runs the sync later. The DisplayListener callbacks do nothing.
 */
package com.app.wlanpass.receiver

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.os.Handler
import android.text.TextUtils
import com.app.wlanpass.WifiApp
import com.app.wlanpass.ScreenStateBroadcaster
import com.app.wlanpass.cleanui.OutMemoryActivity
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.SPHelper
import com.sant.libs.Libs
import com.yzytmac.commonlib.OAIDHelper

class MainReceiver(
    private val context: Context,
    keyguardManager: KeyguardManager,
    displayManager: DisplayManager
) : BroadcastReceiver(), DisplayManager.DisplayListener {
    fun getContext(): Context {
        return context
    }

    init {
        Handler()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The broadcast is ignored when the platform passes a null context.
        context?.let {
            updateOaid(it, intent)
            if (ScreenStateBroadcaster.isInBackground()) {
                context.sendBroadcast(Intent("com.yzyt.action.SCREEN_OFF"))
            }
            when (intent?.getAction()) {
                Intent.ACTION_CLOSE_SYSTEM_DIALOGS -> {
                    if (!AdConfig.isOutMemoryEnabled()) {
                        return
                    }
                    // The flag is cleared right after starting OutMemoryActivity, so repeated
                    // close-dialogs broadcasts open it only once until SPHelper.setInApp(true) is
                    // called again.
                    if (SPHelper.isInApp()) {
                        OutMemoryActivity.start(context)
                        SPHelper.setInApp(false)
                    }
                }
            }

        }
    }

    private fun updateOaid(context: Context, intent: Intent?) {
        // A null or empty OAID skips the direct sync here, because the listener syncs once
        // OAIDHelper reports an ID.
        if (TextUtils.isEmpty(WifiApp.getInstance().OAID)) {
            OAIDHelper(OaidUpdateListener(context, intent)).getDeviceIds(context)
            return
        }
        Libs.obtain(context).doSyncLimitsWithParam(
            WifiApp.getInstance().OAID,
            productId = AdConfig.PRODUCT_ID
        )
    }

    override fun onDisplayAdded(displayId: Int) {}
    override fun onDisplayRemoved(displayId: Int) {}
    override fun onDisplayChanged(displayId: Int) {}
}
