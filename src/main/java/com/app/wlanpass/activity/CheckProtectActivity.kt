/*
 * Runs a timed check sequence for a Wi-Fi network passed in the intent. Six rows each move from
 * the in-progress icon to the done icon in turn, 1.5 seconds apiece, while a progress view runs.
 * start stores the IWifi under wifi_key, initView reads it back, and only a non-null value starts
 * the sequence. At the end it opens CheckResultActivity with the same network and closes this
 * screen.
 */
package com.app.wlanpass.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.databinding.ActivityCheckProtectBinding
import com.app.wlanpass.databinding.CheckProcessItemBinding
import com.lib.wifimanager.IWifi
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.rotateAnimation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**wifi保护检测页面*/
class CheckProtectActivity : BaseActivity<ActivityCheckProtectBinding, BaseViewModel>(R.layout.activity_check_protect) {

    /**
     * Network read from the intent in initView; it is null if the extra is missing, and then no
     * check runs.
     */
    var wifi: IWifi? = null

    companion object {
        /**
         * @param context Context
         * @param wifi IWifi
         */
        fun start(context: Context, wifi: IWifi) {
            val intent = Intent(context, CheckProtectActivity::class.java).apply {
                putExtra("wifi_key", wifi)
            }
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.activityWifiConnectTitleBar, getString(R.string.wifi_safe_check))
        wifi = intent?.extras?.get("wifi_key") as IWifi?
        wifi?.also {
            startChecks()
        }
    }

    private fun startChecks() {
        dataBinding.checkingProgress.start()
        // Bound to lifecycleScope, so the sequence is cancelled if the activity is destroyed and
        // the result screen is then not opened; a full run is six 1500 ms steps, about 9 seconds.
        lifecycleScope.launch {
            dataBinding.icon.text = wifi?.name()
            setItemState(dataBinding.connectWifiStatus, 1)
            delay(1500)
            setItemState(dataBinding.connectWifiStatus, 2)

            setItemState(dataBinding.netWork, 1)
            delay(1500)
            setItemState(dataBinding.netWork, 2)

            setItemState(dataBinding.dnsNormal, 1)
            delay(1500)
            setItemState(dataBinding.dnsNormal, 2)

            setItemState(dataBinding.checkFakeWifi, 1)
            delay(1500)
            setItemState(dataBinding.checkFakeWifi, 2)

            setItemState(dataBinding.checkEncrypt, 1)
            delay(1500)
            setItemState(dataBinding.checkEncrypt, 2)

            setItemState(dataBinding.checkWps, 1)
            delay(1500)
            setItemState(dataBinding.checkWps, 2)

            dataBinding.checkingProgress.setProgress(100)
            dataBinding.checkingProgress.stop()
            // The result screen gets the same wifi, and finish takes this page off the back stack
            // so Back does not return to the check.
            CheckResultActivity.start(this@CheckProtectActivity, wifi)
            finish()
        }

    }

    /**
     * State 0 shows the waiting icon, 1 the rotating in-progress icon and 2 the done icon; 0 and 2
     * clear the rotation started by 1, and any other value leaves the icon unchanged.
     */
    private fun setItemState(itemBinding: CheckProcessItemBinding, state: Int) {
        when (state) {
            0 -> {
                itemBinding.checkIcon.setImageResource(R.drawable.check_dengdai)
                itemBinding.checkIcon.clearAnimation()
            }
            1 -> {
                itemBinding.checkIcon.setImageResource(R.drawable.check_jiancezhong)
                itemBinding.checkIcon.rotateAnimation()
            }
            2 -> {
                itemBinding.checkIcon.setImageResource(R.drawable.check_chenggong)
                itemBinding.checkIcon.clearAnimation()
            }
        }
    }

}
