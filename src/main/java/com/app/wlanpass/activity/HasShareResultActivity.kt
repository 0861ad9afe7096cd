/*
 * Shows the result screen for a shared Wi-Fi network. The launcher stores the IWifi object under
 * "wifi_key", and initView reads it back and binds it to the layout. A large image ad is shown
 * when ads are enabled. With ads on, the back key opens FinishSplashActivity with code 1111, and
 * that result replaces this screen with MainActivity.
 */
package com.app.wlanpass.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.app.wlanpass.cleanui.FinishSplashActivity
import com.app.wlanpass.databinding.ActivityHasShareResultBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdLoader
import com.app.wlanpass.utils.Logger
import com.lib.wifimanager.IWifi
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel

class HasShareResultActivity :
    BaseActivity<ActivityHasShareResultBinding, BaseViewModel>(R.layout.activity_has_share_result) {

    companion object {
        val launcher = HasShareResultLauncher()
    }

    class HasShareResultLauncher {
        fun start(context: Context, wifi: IWifi) {
            val intent = Intent(context, HasShareResultActivity::class.java)
            // The same key is read back in initView.
            intent.putExtra("wifi_key",wifi)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.titleBar, "")
        // A missing extra gives null and leaves the layout unbound; an extra of another type would
        // make the cast throw.
        val wifi = intent?.extras?.get("wifi_key") as IWifi?
        wifi?.let {
            dataBinding.setWifi(it)
        }
        if (AdConfig.isAdEnabled()) {
            AdLoader.showBigImageAd(dataBinding.adContainer)
        }
    }

    override fun onBackPressed() {
        // With ads enabled, leave through the finish splash; its result opens the main screen
        if (AdConfig.isAdEnabled()) {
            // Returning here skips the normal back handling; onActivityResult finishes the screen
            // later.
            FinishSplashActivity.start(this, 1111)
            return
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.log("result $requestCode")
        // Only code 1111 opens MainActivity and closes this screen; other codes are only logged.
        if (requestCode == 1111) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
