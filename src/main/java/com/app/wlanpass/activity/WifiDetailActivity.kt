/*
 * Shows one network's details as label and value rows. start passes the IWifi as an intent extra.
 * initView reads it back and appends one item_wifi_detail row per field, in the order the addRow
 * calls run. If the extra is missing, initView returns early and the list stays empty under the
 * title bar.
 */
package com.app.wlanpass.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.app.wlanpass.databinding.ActivityWifiDetailBinding
import com.app.wlanpass.databinding.ItemWifiDetailBinding
import com.lib.wifimanager.IWifi
import com.smilingwifi.android.R
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel

/**
 * The details of one network, one item_wifi_detail row each.
 */
class WifiDetailActivity : BaseActivity<ActivityWifiDetailBinding, BaseViewModel>(R.layout.activity_wifi_detail) {

    companion object {
        fun start(context: Context, wifi: IWifi) {
            val intent = Intent(context, WifiDetailActivity::class.java)
            intent.putExtra("wifi_key", wifi)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.wifiDetailTitleBar, "WiFi详情")
        val wifi = intent.getSerializableExtra("wifi_key") as IWifi? ?: return
        addRow("WiFi名称", wifi.name())
        // The level is shown with a percent sign appended, so 72 reads as 72%.
        addRow("信号强度", "${wifi.level()}%")
        // The link speed is set by the caller (the Wi-Fi header) before starting this screen.
        addRow("连接速度", wifi.speed() ?: "")
        addRow("加密方式", wifi.type())
        addRow("MAC地址", wifi.bssid())
    }

    /**
     * Each call adds one row at the end, so rows appear in call order.
     */
    private fun addRow(title: String, value: String) {
        // attachToRoot true adds the row straight into wifiDetailList. The returned binding is
        // used only to fill in the two texts.
        val row = DataBindingUtil.inflate<ItemWifiDetailBinding>(layoutInflater, R.layout.item_wifi_detail, dataBinding.wifiDetailList, true)
        row.wifiDetailTitle.text = title
        row.wifiDetailValue.text = value
    }
}
