/*
 * Daily sign-in screen. On start it fetches the user's sign-in status from the API and loads the
 * coin info through RewardBaseActivity, then binds the sign count, the coin amount and a
 * video-reward button. When a reward of type "sign" is applied, the sign-in info is fetched again
 * so the page shows the new state.
 */
package com.app.wlanpass.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.WifiApp
import com.app.wlanpass.databinding.ActivityDailysignBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdLoader
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.http.HttpUtils
import com.yzytmac.http.SignIn

/**
 * Desc: 每日签到界面
 */
class DailySignActivity :
    RewardBaseActivity<ActivityDailysignBinding, BaseViewModel>(R.layout.activity_dailysign) {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DailySignActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(
            dataBinding.titleBar,
            "",
            backgroundColor = com.yzytmac.R.color.colorTransparent
        )
        loadSignInInfo()
        loadCoinInfo()
    }

    /**
     * Left empty: this screen needs no extra work once the coin info arrives.
     */
    override fun onCoinInfoLoaded() {}

    private fun loadSignInInfo() {
        // launchWhenResumed holds the request until the activity is resumed.
        lifecycleScope.launchWhenResumed {
            try {
                val androidId =
                    Settings.System.getString(contentResolver, Settings.Secure.ANDROID_ID)
                val oaid = WifiApp.getInstance().OAID
                val response = HttpUtils.getApiService().getSignInInfo(
                    getString(R.string.PRODUCT_ID), androidId, oaid
                )
                // A null response or any nonzero code leaves the screen unchanged. A thrown
                // exception, including a failed request, shows the network toast instead.
                if (response?.code == 0) {
                    applySignInInfo(response.data!!)
                }
            } catch (e: Exception) {
                Toast.makeText(this@DailySignActivity, "抱歉当前网络不通畅，请稍后重试！", Toast.LENGTH_LONG).show()
            }
        }

    }

    private fun applySignInInfo(data: SignIn) {
        dataBinding.setSignCount(data.info.count)
        dataBinding.setCoinNum(data.info.coin_num.toString())
        // Default action for a user who has not signed today: a video tagged "sign", which
        // applyOwnCoinToInfo matches to reload this info.
        dataBinding.videoRewardLayout.setOnClickListener {
            showVideo(null, false, "sign")
        }
        // Already signed today (is_sign() == 1): the listener is replaced, so the button plays a
        // plain video without the "sign" tag.
        if (data.is_sign() == 1) {
            dataBinding.todaySign.visibility = View.VISIBLE
            dataBinding.videoRewardTv.text = "再看一个获得金币"
            dataBinding.videoRewardLayout.setOnClickListener {
                showVideo()
            }
        }
        if (AdConfig.isAdEnabled()) {
            AdLoader.showBigImageAd(dataBinding.adContainer)
        }
    }

    override fun applyOwnCoinToInfo(type: String) {
        super.applyOwnCoinToInfo(type)
        if (type == "sign") {
            loadSignInInfo()
        }
    }
}
