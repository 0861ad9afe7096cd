/*
 * Shows a splash-style ad screen like the exit screen, but passes MainActivity and a 4000 timeout.
 * It is started for a result, and when it jumps it returns RESULT_OK with an "ecpm" extra holding
 * the preEcpm of the last ad shown, then finishes.
 */
package com.app.wlanpass.cleanui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdLoader
import com.sant.libs.sdk.AbstractSplashActivity
import com.smilingwifi.android.R
import com.yzytmac.commonlib.rotateAnimation

class FinishSplashActivity : AbstractSplashActivity(
    if (AdConfig.isMoBrainFullExit) AdConfig.POS_MB_FULL_SCREEN else AdConfig.POS_TT_FULL_SCREEN,
    MainActivity::class.java,
    true,
    isResume = AdConfig.isMoBrainFullExit,
    hotSplashTimeOut = 4000
) {

    private lateinit var waitProgress: ImageView

    /**
     * Stays empty if onAdShow never runs, so the result carries an empty string.
     */
    private var preEcpm: String = ""

    override fun onAdShow(adNetworkPlatformId: Int, adNetworkRitId: String, preEcpm: String) {
        this.preEcpm = preEcpm
        AdLoader.reportAdEvent(this, "key_act2", preEcpm)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_middle_splash)
        waitProgress = findViewById(R.id.wait_process)
        waitProgress.rotateAnimation(1200L)
    }

    /**
     * Ignores the given intent and returns the result to the caller.
     */
    override fun onJump(intent: Intent) {
        val resultIntent = Intent().apply {
            putExtra("ecpm", preEcpm)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    companion object {
        /**
         * The caller gets the result in onActivityResult under requestCode.
         */
        fun start(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, FinishSplashActivity::class.java), requestCode)
        }
    }
}
