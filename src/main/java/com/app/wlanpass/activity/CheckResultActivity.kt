/*
 * Shows the result page for the checked Wi-Fi, with the network name in the header. When AdConfig
 * enables rewards, it also shows a big image ad and a visible video reward button; otherwise the
 * button is invisible but keeps its layout space. The reward ad is prepared through the base class
 * in every case.
 */
package com.app.wlanpass.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.app.wlanpass.databinding.ActivityCheckResultBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdLoader
import com.lib.wifimanager.IWifi
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseViewModel

/**wifi保护统计结果页面*/
class CheckResultActivity : RewardBaseActivity<ActivityCheckResultBinding, BaseViewModel>(R.layout.activity_check_result) {

    private var wifi: IWifi? = null

    companion object {
        /**
         * @param context Context
         * @param wifi IWifi?
         */
        fun start(context: Context, wifi: IWifi?) {
            val intent = Intent(context, CheckResultActivity::class.java).apply {
                putExtra("wifi_key", wifi)
            }
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.activityWifiConnectTitleBar, getString(R.string.wifi_safe_check))
        // Uses the same wifi_key as start; a missing extra leaves wifi null and the name label
        // unset.
        wifi = intent?.extras?.get("wifi_key") as IWifi?
        wifi?.also {
            dataBinding.icon.text = it.name()
        }
        if (AdConfig.isRewardEnabled()) {
            AdLoader.showBigImageAd(dataBinding.adContainer)
        }
        dataBinding.videoRewardBtn.visibility = if (AdConfig.isRewardEnabled()) View.VISIBLE else View.INVISIBLE
        dataBinding.videoRewardBtn.setOnClickListener {
            showVideo()
        }
        initRewardAd()
    }

    /**
     * Left empty, so a reward video becoming ready triggers nothing on this page.
     */
    override fun onRewardVideoReady() {
    }

}
