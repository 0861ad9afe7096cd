/*
 * Registers one MainReceiver when the service is created, both as a broadcast receiver for the
 * close-system-dialogs action and as a display listener, and unregisters it from both when the
 * service is destroyed. The service cannot be bound.
 */
package com.app.wlanpass.service

import android.app.KeyguardManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.display.DisplayManager
import android.os.IBinder
import com.app.wlanpass.receiver.MainReceiver

/**
 * Keeps MainReceiver registered for the app's process: for the broadcasts it handles and as a
 * display listener, until the service is destroyed.
 */
class MainService : Service() {

    private var receiver: MainReceiver? = null
    private var displayManager: DisplayManager? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val displayManager = getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val receiver = MainReceiver(this, keyguardManager, displayManager)
        registerReceiver(receiver, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        // With a null handler, display events arrive on the calling thread's looper, which for
        // onCreate is the main thread.
        displayManager.registerDisplayListener(receiver, null)
        // Both fields are set only after both registrations succeed, so onDestroy unregisters
        // exactly what was registered.
        this.receiver = receiver
        this.displayManager = displayManager
    }

    override fun onDestroy() {
        receiver?.let {
            unregisterReceiver(it)
            displayManager?.unregisterDisplayListener(it)
        }
        // Clearing the field drops this service's reference to the receiver.
        receiver = null
        super.onDestroy()
    }
}
