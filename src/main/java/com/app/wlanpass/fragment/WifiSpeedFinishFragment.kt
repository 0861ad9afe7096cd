/*
 * Shows a speed-test result screen with a randomly chosen percentage. When ads are enabled, it
 * also loads a large image ad into its container.
 */
package com.app.wlanpass.fragment

import android.os.Bundle
import com.app.wlanpass.databinding.FragmentWifiSpeedFinishBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdLoader
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseFragment
import com.yzytmac.commonlib.BaseViewModel

class WifiSpeedFinishFragment : BaseFragment<FragmentWifiSpeedFinishBinding, BaseViewModel>
    (R.layout.fragment_wifi_speed_finish) {
    override fun initView(savedInstanceState: Bundle?) {
        // The range is inclusive, so both text views show a value from 80 to 99, e.g. "87%".
        val ratio = (80..99).random()
        dataBinding.speedFinishRatio.text = "$ratio%"
        dataBinding.speedFinishHintRatio.text =
            String.format(getString(R.string.speed_finish_hint_ratio), "$ratio%")
        if (AdConfig.isAdEnabled()) {
            AdLoader.showBigImageAd(dataBinding.adContainer)
        }
    }
}
