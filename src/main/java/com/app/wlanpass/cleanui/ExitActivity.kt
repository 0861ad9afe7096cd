/*
 * Shows a splash-style exit screen with a spinning progress image. The full-screen ad position and
 * the isResume flag both follow AdConfig.isMoBrainFullExit, ByeActivity is passed as the
 * destination class, and the timeout is 5000. Each shown ad reports "key_act2" with its preEcpm.
 */
package com.app.wlanpass.cleanui

import android.os.Bundle
import android.widget.ImageView
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdLoader
import com.sant.libs.sdk.AbstractSplashActivity
import com.smilingwifi.android.R
import com.yzytmac.commonlib.rotateAnimation

class ExitActivity : AbstractSplashActivity(
    if (AdConfig.isMoBrainFullExit) AdConfig.POS_MB_FULL_SCREEN else AdConfig.POS_TT_FULL_SCREEN,
    ByeActivity::class.java,
    true,
    isResume = AdConfig.isMoBrainFullExit,
    hotSplashTimeOut = 5000
) {

    private lateinit var waitProgress: ImageView

    override fun onAdShow(adNetworkPlatformId: Int, adNetworkRitId: String, preEcpm: String) {
        AdLoader.reportAdEvent(this, "key_act2", preEcpm)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_middle_splash)
        waitProgress = findViewById(R.id.wait_process)
        // Each turn of the spinner takes 1200 ms.
        waitProgress.rotateAnimation(1200L)
    }
}
