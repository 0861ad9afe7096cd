package com.app.wlanpass.utils

import android.util.Log

/**
 * The app's debug log, under one tag.
 */
object Logger {
    private const val TAG = "wlanpass"

    fun log(msg: String?) {
        Log.d(TAG, msg.toString())
    }
}
