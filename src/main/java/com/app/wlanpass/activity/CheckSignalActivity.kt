/*
 * Shows a WiFi network's signal level as an animated arc gauge with a rotating pointer, using the
 * IWifi passed in through start. initView reads that extra and configures the CircleProgressView,
 * whose progress callback drives the percent text and the pointer. When ads are enabled, the back
 * press goes through FinishSplashActivity with request code 1111, and the matching result opens
 * MainActivity and closes this screen.
 */
package com.app.wlanpass.activity

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import com.app.wlanpass.cleanui.FinishSplashActivity
import com.app.wlanpass.databinding.ActivityCheckSignalBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdLoader
import com.app.wlanpass.utils.Logger
import com.app.wlanpass.view.CircleProgressView
import com.lib.wifimanager.IWifi
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel

/**
 * Desc:Wifi信号检测
 */
class CheckSignalActivity :
    BaseActivity<ActivityCheckSignalBinding, BaseViewModel>(R.layout.activity_check_signal) {

    companion object {
        fun start(context: Context, wifi: IWifi) {
            val intent = Intent(context, CheckSignalActivity::class.java)
            // The IWifi is stored under "wifi_key", the same key initView reads it back from.
            intent.putExtra("wifi_key", wifi)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.titleBar, "WiFi信号检测")
        // With no extra, wifi is null and the gauge is never configured; only the ad part runs.
        val wifi = intent?.extras?.get("wifi_key") as IWifi?
        wifi?.let {
            dataBinding.wifiName.text = it.name()
            dataBinding.progressView.apply {
                progressType = 1
                cap = Paint.Cap.ROUND
                startAngle = 150
                // Going from 150 to 390 degrees sweeps 240 degrees, the same span the pointer
                // turns through below.
                endAngle = 390
                setOnProgressChangedListener(object : CircleProgressView.ProgressListener {
                    override fun onProgressChanged(value: Float) {
                        this@CheckSignalActivity.dataBinding.processText.text = "${value.toInt()}%"
                        // The pointer angle maps 0–100 percent onto 10–250 degrees; for example,
                        // 50% gives 10 + 0.5 * 240 = 130.
                        this@CheckSignalActivity.dataBinding.middlePoiter.rotation = 10 + (value / 100) * 240
                    }
                })
                duration = 6000
                // Animates up to the network's level; duration is set just before this call so the
                // 6000 ms applies to this animation.
                setProgress(it.level(), true)
            }
        }
        if (AdConfig.isAdEnabled()) {
            AdLoader.showLImgRTextAd(dataBinding.adContainer)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.log("result $requestCode")
        if (requestCode == 1111) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun onBackPressed() {
        if (AdConfig.isAdEnabled()) {
            FinishSplashActivity.start(this, 1111)

        } else {
            super.onBackPressed()
        }
    }
}
