package com.app.wlanpass.utils

import androidx.lifecycle.MutableLiveData

/**
 * Hands values between screens in one process: the exit event MainActivity observes, and values
 * put under a key before a screen starts and read by it afterwards.
 */
object EventBus {
    /** Set to "exit" by the goodbye screen; MainActivity finishes on it. */
    val exitEvent = MutableLiveData<String?>()

    private val values = HashMap<String, Any?>()

    fun put(key: String, value: Any?) {
        values[key] = value
    }

    /** Null when nothing was put under the key. */
    fun get(key: String): Any? = values[key]
}
