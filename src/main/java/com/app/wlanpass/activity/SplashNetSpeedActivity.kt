/*
 * Runs a scripted three-step check animation, then opens the finish screen and closes itself. One
 * coroutine steps each check item from waiting to checking to done on fixed delays. Midway it
 * calls showTipsDialog, which may start a second, parallel path through a dialog and
 * showVideoCallback. Both paths navigate only while the shared `resumed` flag is true. Back
 * presses go to MainActivity, either directly or via FinishSplashActivity, whose result is handled
 * in onActivityResult.
 */
package com.app.wlanpass.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.cleanui.FinishSplashActivity
import com.app.wlanpass.databinding.ActivitySplashNetSpeedBinding
import com.app.wlanpass.databinding.CheckProcessItemBinding
import com.app.wlanpass.databinding.DialogOptimizeBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdLoader
import com.app.wlanpass.utils.DialogDefaults
import com.app.wlanpass.utils.Logger
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.rotateAnimation
import com.yzytmac.commonlib.upDownAnimation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashNetSpeedActivity :
    RewardBaseActivity<ActivitySplashNetSpeedBinding, BaseViewModel>(R.layout.activity_splash_net_speed) {

    /**
     * Starts true so navigation works before the first onResume. onPause clears it and onResume
     * sets it, and both delayed navigations check it so a paused screen is not replaced.
     */
    private var resumed = true
    fun isPageResumed(): Boolean {
        return resumed
    }

    override fun initListeners() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.activityWifiConnectTitleBar, "网络加速")
        setViews()
        AdLoader.preloadRewardVideo(this, AdConfig.POS_MB_SHORT_VIDEO)
    }

    private fun setViews() {
        dataBinding.icon.upDownAnimation(offset = 200)

        // Runs on lifecycleScope, so the sequence is cancelled when the activity is destroyed. The
        // delays add up to about 8.2 seconds: 2500 + 2500 + 2200 + 1000 ms.
        lifecycleScope.launch {
            setCheckState(dataBinding.connectWifiStatus, 1)
            delay(2500)
            setCheckState(dataBinding.connectWifiStatus, 2)
            setCheckState(dataBinding.netWork, 1)

            delay(2500)
            setCheckState(dataBinding.netWork, 2)

            // Does not suspend. It returns at once while its own coroutine keeps running, so the
            // DNS step starts while the dialog is still showing.
            showTipsDialog()

            setCheckState(dataBinding.dnsNormal, 1)
            delay(2200)
            setCheckState(dataBinding.dnsNormal, 2)

            dataBinding.icon.setImageResource(R.drawable.speed_wancheng)
            dataBinding.iconTips.visibility = View.VISIBLE
            // The range is inclusive, so the shown figure is a whole number from 21 to 80.
            dataBinding.checkingProgress.text = "本次网络提升${(21..80).random()}%"
            dataBinding.checkingProgress.textSize = 14f
            dataBinding.speedTips.text = "加速成功"

            dataBinding.icon.clearAnimation()

            delay(1000)
            if (isPageResumed()) {
                SplashNetSpeedFinishActivity.Launcher.launch(this@SplashNetSpeedActivity)
                finish()
            }

        }
    }

    private fun setCheckState(item: CheckProcessItemBinding, state: Int) {
        item.setCheckItemState(state)
    }

    private fun CheckProcessItemBinding.setCheckItemState(state: Int) {
        // 0 means waiting, 1 means checking with a rotating icon, and 2 means done. Any other
        // value leaves the item unchanged.
        when (state) {
            0 -> {
                checkIcon.setImageResource(R.drawable.check_dengdai)
                checkIcon.clearAnimation()
            }

            1 -> {
                checkIcon.setImageResource(R.drawable.check_jiancezhong)
                checkIcon.rotateAnimation()
            }

            2 -> {
                checkIcon.setImageResource(R.drawable.check_chenggong)
                checkIcon.clearAnimation()
            }
        }
    }

    /**
     * 展示优化提示弹框，随后播放激励广告
     */
    private fun showTipsDialog() {
        // With ads disabled no dialog appears, and only the main sequence navigates.
        if (!AdConfig.isAdEnabled()) {
            return
        }
        val dialog = BaseDialog<DialogOptimizeBinding>(this, R.layout.dialog_optimize, DialogDefaults.dialogStyle(), 0.8f)
        dialog.setKeyDown {
            dialog.dismiss()
        }
        dialog.show()
        // Dismisses the dialog after one second, then registers the callback. If the page is still
        // resumed two seconds after the callback runs, its argument is passed on to the finish
        // screen.
        lifecycleScope.launch {
            delay(1000)
            dialog.dismiss()
            showVideoCallback {
                lifecycleScope.launch {
                    delay(2000)
                    if (isPageResumed()) {
                        SplashNetSpeedFinishActivity.Launcher.launch(this@SplashNetSpeedActivity, it)
                        finish()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.log("result " + requestCode)
        when (requestCode) {
            // 1111 is the request code passed in onBackPressed, so coming back from
            // FinishSplashActivity leads to MainActivity.
            1111 -> {
                startActivity(Intent(this@SplashNetSpeedActivity, MainActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Never calls super, so back does not simply close this screen. It takes one of two routes
     * toward MainActivity, depending on whether ads are enabled.
     */
    override fun onBackPressed() {
        if (AdConfig.isAdEnabled()) {
            FinishSplashActivity.start(this@SplashNetSpeedActivity, 1111)
        } else {
            startActivity(Intent(this@SplashNetSpeedActivity, MainActivity::class.java))
            finish()
        }
    }


    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }
}
