/*
 * Shows the progress and result of a device scan on a named Wi-Fi network. The launcher passes the
 * network name as an extra, and initView starts a DeviceScanner with this activity as its
 * listener. Each callback rewrites the status text with the device count. When the scan finishes
 * with at least one device, the list goes to DevicesActivity and this screen closes. The scanner
 * is kept in a field so onDestroy can stop it, and with ads enabled the back key detours through
 * FinishSplashActivity, whose result opens MainActivity.
 */
package com.app.wlanpass.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.app.wlanpass.cleanui.FinishSplashActivity
import com.app.wlanpass.databinding.ActivityFindDevicesBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdLoader
import com.app.wlanpass.utils.Logger
import com.lib.wifimanager.Device
import com.lib.wifimanager.DeviceScanListener
import com.lib.wifimanager.DeviceScanner
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.rotateAnimation

class FindDevicesActivity :
    BaseActivity<ActivityFindDevicesBinding, BaseViewModel>(R.layout.activity_find_devices),
    DeviceScanListener {
    /**
     * Assigned only in initView; it stays null if the view was never set up, so onDestroy then
     * skips stopping.
     */
    private var deviceScanner: DeviceScanner? = null
    /**
     * Filled from the launch extra, or empty when the extra is missing, and inserted into every
     * status message.
     */
    private var wifiName = ""

    companion object {
        val launcher = FindDevicesLauncher()
    }

    class FindDevicesLauncher {
        /**
         * A null name is allowed; initView then falls back to an empty string.
         */
        fun start(context: Context, wifiName: String?) {
            val intent = Intent(context, FindDevicesActivity::class.java)
            intent.putExtra("wifi_name_key", wifiName)
            context.startActivity(intent)
        }
    }

    override fun onDeviceFound(device: Device?, devices: List<Device>?) {
        // Counts the whole list, not the single new device; a null list shows 0.
        val count = devices?.size ?: 0
        dataBinding.mainTv.text = getString(R.string.scan_device_result, wifiName, count)
    }

    override fun onScanFinished(devices: List<Device>?) {
        val count = devices?.size ?: 0
        dataBinding.mainTv.text = getString(R.string.scan_device_result, wifiName, count)
        // With a null or empty result the screen stays open showing 0 and no navigation happens.
        if (devices == null || count == 0) return
        // The devices are copied into a new list before being handed to DevicesActivity.
        val deviceList = ArrayList<Device>()
        deviceList.addAll(devices)
        DevicesActivity.start(this, deviceList, wifiName)
        // Closes the scan screen so returning from the device list does not land back here.
        finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.titleBar, "连上设备")
        wifiName = intent?.getStringExtra("wifi_name_key") ?: ""
        if (AdConfig.isAdEnabled()) {
            AdLoader.showBigImageAd(dataBinding.adContainer)
        }
        val scan = DeviceScanner(this)
        // The listener is attached before startScan, so this activity receives the scan callbacks.
        scan.setListener(this@FindDevicesActivity)
        scan.startScan()
        deviceScanner = scan
        dataBinding.roundIv.rotateAnimation()
        // Shows a count of 0 until the first callback arrives.
        dataBinding.mainTv.text = getString(R.string.scan_device_result, wifiName, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs only if initView created a scanner.
        deviceScanner?.stopScan()
    }

    override fun onBackPressed() {
        // With ads enabled, leave through the finish splash; its result opens the main screen
        if (AdConfig.isAdEnabled()) {
            FinishSplashActivity.start(this, 1111)
            return
        }
        super.onBackPressed()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.log("result $requestCode")
        // Only request code 1111, used by onBackPressed, leads to MainActivity; other results are
        // just logged.
        if (requestCode == 1111) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
