// Stand-in for the ad SDK's splash screen base (com.sant.libs.sdk.AbstractSplashActivity): counts down, shows its ad when ads are on, then jumps to its target.
package com.sant.libs.sdk

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.sant.libs.Libs

/**
 * Shows the subclass's layout; onCreate starts the countdown (onCountingDown). With the ads switch on the
 * splash ad "shows" (nothing is drawn; onAdShow is called); after [hotSplashTimeOut] ms, or when
 * performJumping is called, onJump gets an intent for [target] (once).
 */
abstract class AbstractSplashActivity(
    private val posId: String,
    private val target: Class<*>,
    fullScreen: Boolean,
    hotSplash: Boolean = false,
    isResume: Boolean = false,
    private val hotSplashTimeOut: Long = 3000L
) : Activity() {
    private val handler = Handler(Looper.getMainLooper())
    private var jumped = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCountingDown()
    }

    /** Starts the countdown to the jump, showing the ad first when ads are on. */
    open fun onCountingDown() {
        if (Libs.obtain(this).isAdEnabled) {
            handler.post { onAdShow(0, posId, Libs.ECPM) }
        }
        handler.postDelayed({ performJumping() }, hotSplashTimeOut)
    }

    /** Called when the splash ad shows. */
    open fun onAdShow(adNetworkPlatformId: Int, adNetworkRitId: String, preEcpm: String) {}

    /** Ends the splash now: onJump with an intent for the target. */
    fun performJumping() {
        if (jumped || isDestroyed) return
        jumped = true
        handler.removeCallbacksAndMessages(null)
        onJump(Intent(this, target))
    }

    /** Goes to the target and closes the splash. */
    open fun onJump(intent: Intent) {
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
