package com.app.wlanpass.cleanui

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdLoader
import com.sant.libs.sdk.AbstractSplashActivity
import com.smilingwifi.android.R
import com.yzytmac.commonlib.rotateAnimation

/**
 * The full-exit flag picks both the ad position and isResume, with a 4 s timeout.
 */
class MiddleSplashActivity: AbstractSplashActivity(
    if(AdConfig.isMoBrainFullExit) AdConfig.POS_MB_FULL_SCREEN
    else AdConfig.POS_TT_FULL_SCREEN,
    Activity::class.java,
    true, isResume = AdConfig.isMoBrainFullExit,
    hotSplashTimeOut = 4000L){
    private lateinit var waitProgress: ImageView
    override fun onAdShow(adNetworkPlatformId: Int, adNetworkRitId: String, preEcpm: String) {
        AdLoader.reportAdEvent(this,"key_act2",preEcpm)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_middle_splash)
        waitProgress=findViewById(R.id.wait_process)
        waitProgress.rotateAnimation(1200L)
    }

    /**
     * The incoming intent is relaunched with its extras, only retargeted to the class in "target",
     * and the given intent is ignored. A missing "target" makes the cast throw.
     */
    override fun onJump(intent: Intent) {
        setResult(Activity.RESULT_OK)
        finish()
        val jumpIntent = this.intent
        val targetClass = getIntent().getSerializableExtra("target") as Class<*>
        jumpIntent.setComponent(ComponentName(this, targetClass))
        startActivity(this.intent)
    }
}
