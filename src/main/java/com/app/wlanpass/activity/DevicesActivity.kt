/*
 * Lists the devices found on a WiFi network, passed in by start as a serializable list together
 * with the network name. initView binds the list to a RecyclerView through DevicesAdapter and
 * writes a summary line. Back navigation follows the same ad-dependent flow as
 * CheckSignalActivity, where request code 1111 leads back to MainActivity.
 */
package com.app.wlanpass.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.wlanpass.BR
import com.app.wlanpass.adapter.DevicesAdapter
import com.app.wlanpass.cleanui.FinishSplashActivity
import com.app.wlanpass.databinding.ActivityDevicesBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdLoader
import com.app.wlanpass.utils.Logger
import com.lib.wifimanager.Device
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel

/**
 * Desc: WiFi设备
 */
class DevicesActivity :
    BaseActivity<ActivityDevicesBinding, BaseViewModel>(R.layout.activity_devices) {

    companion object {
        fun start(context: Context, devices: ArrayList<Device>?, name: String?) {
            val intent = Intent(context, DevicesActivity::class.java)
            intent.putExtra("devices_key", devices)
            intent.putExtra("wifi_name_key", name)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.titleBar, "连上设备")
        // The as? cast yields null for a missing or differently typed extra, and that skips both
        // the list and the summary.
        val devices = intent?.getSerializableExtra("devices_key") as? ArrayList<Device>
        // A missing name becomes an empty string, so the format call never receives null.
        val name = intent?.getStringExtra("wifi_name_key")?:""
        devices?.let {
            val adapter = DevicesAdapter(this, R.layout.item_device, BR.device, it)
            dataBinding.devicesRycView.layoutManager = LinearLayoutManager(this)
            dataBinding.devicesRycView.adapter = adapter
            // Fills scan_device_result with the name and the count; for example, three devices on
            // "Home" pass ("Home", 3).
            dataBinding.deviceSum.text = String.format(getString(R.string.scan_device_result), name,it.size)
        }
        if (AdConfig.isAdEnabled()) {
            AdLoader.showLImgRTextAd(dataBinding.adContainer)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.log("result $requestCode")
        // 1111 matches the request code given in onBackPressed; any other code is only logged.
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
