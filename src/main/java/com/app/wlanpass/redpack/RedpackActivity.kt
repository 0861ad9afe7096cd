/*
 * Shows the result of a reward task. It reads the coin extras set by start, fetches the first
 * withdraw-task entry, and sets the redpack button's text, image and click action by whether that
 * entry's speed is 100. When ads are enabled, a five-second CountDownTimer counts down on the
 * button and then clicks it, so each click handler cancels the timer. Below 100, a click plays a
 * reward video and finishes on close. At 100, a click opens FinishSplashActivity with request code
 * 1111, and its result leads on to IncomeActivity.
 */
package com.app.wlanpass.redpack

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.WifiApp
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.activity.RewardBaseActivity
import com.app.wlanpass.cleanui.FinishSplashActivity
import com.app.wlanpass.databinding.ActivityRedpackBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdLoader
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.VersionUtil
import com.yzytmac.commonlib.scaleAnimal
import com.yzytmac.http.CoinInfo
import com.yzytmac.http.HttpUtils
import com.yzytmac.http.OwnCoin

class RedpackActivity : RewardBaseActivity<ActivityRedpackBinding, BaseViewModel>(
    R.layout.activity_redpack
) {
    override fun onLayoutReady() {}
    /**
     * Kept so the click handlers, back press and onDestroy can cancel it. It stays null until a
     * successful response with ads enabled, and is null again after cancelCountDownTimer.
     */
    private var countDownTimer: CountDownTimer? = null
    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(
            dataBinding.titleBar,
            "\u4efb\u52a1\u8fdb\u5ea6",
            titleBackgroundColor = R.color.income_title_bg
        )
        // Missing or wrongly typed extras become null through as?. is_finish defaults to true,
        // matching the default in start.
        val ownCoin = intent.getSerializableExtra("own_coin") as? OwnCoin
        // Stored in the inherited coinInfo property rather than a local, so onActivityResult can
        // hand it to IncomeActivity.
        coinInfo = intent.getSerializableExtra("coin_info") as? CoinInfo
        val isFinish = intent.getBooleanExtra("is_finish", true)
        // If coinInfo or its info is null, calling toString on the null total shows the text
        // "null".
        dataBinding.incomeTotalMoney.text = coinInfo?.info?.total_money.toString()
        if (AdConfig.isAdEnabled()) {
            AdLoader.showBigImageAd(dataBinding.adContainer)
        }
        loadTask(isFinish, coinInfo, ownCoin)
        loadCoinInfo()
    }
    private fun loadTask(isFinish: Boolean, coinInfo: CoinInfo?, ownCoin: OwnCoin?) {
        // launchWhenResumed runs the request and the UI updates only while the activity is
        // resumed, and the block is cancelled with the lifecycle.
        lifecycleScope.launchWhenResumed {
            try {
                val androidId = Settings.System.getString(
                    contentResolver,
                    Settings.System.ANDROID_ID
                )
                val response = HttpUtils.getApiService().getWithdrawInfo(
                    androidId,
                    WifiApp.getInstance().OAID,
                    "CU080",
                        AdConfig.PRODUCT_ID,
                    VersionUtil.getVersionCode(this@RedpackActivity).toLong()
                )
                // A null response or a nonzero code sets no click handler and starts no timer.
                if (response?.code == 0) {
                    dataBinding.redpackGetMoney.scaleAnimal()
                    // Only the first entry is read. An empty list throws, and the catch below
                    // prints the trace and leaves the screen as it is.
                    val taskInfo = response.data.list[0]
                    val progress = taskInfo.speed
                    // Only exactly 100 counts as done; any other value, such as 60, takes the
                    // unfinished branch.
                    if (progress != 100) {
                        // The coin message needs both isFinish and an OwnCoin, so isFinish true
                        // with a null ownCoin still shows the failure text.
                        dataBinding.redpackCoinDes.text =
                            if (isFinish && ownCoin != null) getString(
                                R.string.cong_get_coin_num,
                                ownCoin.coin_num
                            ) else getString(R.string.get_coin_fail)
                        // The image follows the isFinish extra, not the fetched progress.
                        dataBinding.redpackImage.setImageResource(if (isFinish) R.drawable.red_pack_wencheng else R.drawable.red_pack_weiwancheng)
                        dataBinding.redpackGetMoney.text = "\u7ee7\u7eed\u53bb\u8d5a\u94b1"
                        dataBinding.redpackGetMoney.setOnClickListener(object:View.OnClickListener{
                            override fun onClick(view: View) {
                                cancelCountDownTimer()
                                // The close callback is registered before showVideo so it is
                                // already in place when the ad shows.
                                setCallback {
                                    finish()
                                }
                                showVideo()
                            }

                        })
                    } else {
                        dataBinding.redpackGetMoney.setOnClickListener(object:View.OnClickListener{
                            override fun onClick(view: View) {
                                // Request code 1111 is matched in onActivityResult, which opens
                                // IncomeActivity and finishes this screen whatever the result code
                                // is.
                                FinishSplashActivity.start(this@RedpackActivity, 1111)
                                cancelCountDownTimer()
                            }

                        })
                    }
                    dataBinding.taskSpeed.text = "$progress%"
                    if (AdConfig.isAdEnabled()) {
                        // Runs 5000 ms with 1000 ms ticks. The label shows whole seconds left, so
                        // 3999 ms gives 3s. onFinish then clicks the button, taking the same path
                        // as a user tap.
                        countDownTimer = object : CountDownTimer(5000, 1000) {
                            override fun onFinish() {
                                dataBinding.redpackGetMoney.performClick()
                            }

                            override fun onTick(millisUntilFinished: Long) {
                                if (progress != 100) {
                                    dataBinding.redpackGetMoney.text =
                                        "\u7ee7\u7eed\u53bb\u8d5a\u94b1(" + millisUntilFinished / 1000 + "s)"
                                } else {
                                    dataBinding.redpackGetMoney.text =
                                        "\u73b0\u5728\u53bb\u63d0\u73b0(" + millisUntilFinished / 1000 + "s)"
                                }
                            }
                        }.start()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Sets the field to null after cancelling, so later calls from other paths do nothing.
     */
    private fun cancelCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    private fun goToMainTab() {
        val intent = Intent(this, MainActivity::class.java)
        // current_index is passed as the string "1", not as an int.
        intent.putExtra("current_index", "1")
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1111) {
            IncomeActivity.start(this, coinInfo)
            finish()
        }
    }

    /**
     * MainActivity is started before the default back handling, and the timer is cancelled so
     * onFinish cannot click the button after leaving.
     */
    override fun onBackPressed() {
        goToMainTab()
        cancelCountDownTimer()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Covers the case where the screen ends without a tap or back press, so onFinish never
        // calls performClick on a destroyed activity.
        cancelCountDownTimer()
    }

    companion object {
        /**
         * isFinish defaults to true, matching the default read in initView. Null ownCoin or
         * coinInfo are put as extras and read back as null.
         */
        fun start(context: Context, ownCoin: OwnCoin?, coinInfo: CoinInfo?, isFinish: Boolean = true) {
            val intent = Intent(context, RedpackActivity::class.java)
            intent.putExtra("own_coin", ownCoin)
            intent.putExtra("coin_info", coinInfo)
            intent.putExtra("is_finish", isFinish)
            context.startActivity(intent)
        }
    }
}
