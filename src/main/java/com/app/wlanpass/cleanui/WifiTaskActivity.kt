/*
 * Shows a reward task screen: the button plays a video through showVideo, a large image ad goes
 * into wifiAdContainer, and coin info is requested at start. onCoinInfoLoaded is empty, so the
 * loaded info changes nothing here.
 */
package com.app.wlanpass.cleanui

import android.os.Bundle
import com.app.wlanpass.activity.RewardBaseActivity
import com.app.wlanpass.databinding.ActivityTaskWifiBinding
import com.app.wlanpass.utils.AdLoader
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseViewModel

class WifiTaskActivity : RewardBaseActivity<ActivityTaskWifiBinding, BaseViewModel>(R.layout.activity_task_wifi) {

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.taskWifiTitleBar, "", backgroundColor = com.yzytmac.R.color.colorTransparent)
        dataBinding.taskWifiButton.setOnClickListener {
            showVideo()
        }
        AdLoader.showBigImageAd(dataBinding.wifiAdContainer)
        loadCoinInfo()
    }

    override fun onCoinInfoLoaded() {}
}
