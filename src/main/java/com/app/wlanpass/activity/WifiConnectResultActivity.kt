/*
 * Shows the result of one connection attempt: the network name, a succeed or fail message, and a
 * shared badge. Launcher.launch packs the IWifi and two flags into the intent under fixed keys,
 * and initView reads them back with the same keys. The defaults there match launch's defaults, so
 * a missing flag reads as success and not shared.
 */
package com.app.wlanpass.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.app.wlanpass.databinding.ActivityWifiConnectResultBinding
import com.lib.wifimanager.IWifi
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel

/**
 * The outcome of WifiConnectActivity for one network: connected or failed, and whether its
 * password was shared.
 */
class WifiConnectResultActivity :
    BaseActivity<ActivityWifiConnectResultBinding, BaseViewModel>(R.layout.activity_wifi_connect_result) {

    /**
     * The companion is named Launcher, so Java callers reach it as
     * WifiConnectResultActivity.Launcher.
     */
    companion object Launcher {
        fun launch(context: Context, wifi: IWifi?, success: Boolean = true, shared: Boolean = false) {
            val intent = Intent(context, WifiConnectResultActivity::class.java)
            // These keys must match the ones initView reads. A renamed key makes the screen
            // quietly fall back to its defaults.
            intent.putExtra("wifi_key", wifi)
            intent.putExtra("success", success)
            intent.putExtra("wifi_share", shared)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.wifiConnectResultTitleBar, getString(R.string.wifi_connect))
        // A missing or null extra gives a null wifi here. The name text is then set to null, which
        // leaves it empty instead of crashing.
        val wifi = intent.getSerializableExtra("wifi_key") as IWifi?
        dataBinding.resultWifiName.text = wifi?.name()
        dataBinding.resultStatus.setText(
            if (intent.getBooleanExtra("success", true)) R.string.wifi_wifi_connect_succeed else R.string.wifi_wifi_connect_fail
        )
        // This only ever makes the badge visible. When the flag is false, the badge keeps whatever
        // visibility the layout gives it.
        if (intent.getBooleanExtra("wifi_share", false)) {
            dataBinding.resultShared.visibility = View.VISIBLE
        }
    }
}
