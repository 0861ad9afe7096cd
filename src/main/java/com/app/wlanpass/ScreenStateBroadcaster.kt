/*
 * Tracks how many activities have started but not yet stopped. It sends a custom SCREEN_ON
 * broadcast when that count leaves zero and SCREEN_OFF when it returns to zero, each only if
 * external storage write permission is granted. The count lives in the companion, so
 * isInBackground reads the same value that the callbacks change.
 */
package com.app.wlanpass

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat

/**首个Activity启动时发送SCREEN_ON广播，最后一个Activity停止时发送SCREEN_OFF广播*/
class ScreenStateBroadcaster : Application.ActivityLifecycleCallbacks {

    companion object {

        private var startedCount = 0

        private val instance = ScreenStateBroadcaster()

        fun getInstance(): ScreenStateBroadcaster {
            return instance
        }

        fun isInBackground(): Boolean {
            return startedCount == 0
        }
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Checked before the increment, so only the step from 0 to 1 broadcasts; a second activity
        // starting moves the count from 1 to 2 without a broadcast.
        if (startedCount == 0) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                activity.sendBroadcast(Intent("com.yzyt.action.SCREEN_ON"))
            }
        }
        startedCount++
    }

    override fun onActivityResumed(activity: Activity?) {
    }

    override fun onActivityPaused(activity: Activity?) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Decremented before the check, so only the final stop, from 1 to 0, sends SCREEN_OFF.
        startedCount--
        if (startedCount == 0) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                activity.sendBroadcast(Intent("com.yzyt.action.SCREEN_OFF"))
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity?) {
    }
}
