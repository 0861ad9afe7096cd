/*
 * Binds a result layout's title bar include and three text views for the network name, the status
 * and the shared state. There are no variables, so the owning screen fills every text itself.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R
import com.yzytmac.commonlib.databinding.CommonTitleBarBinding

abstract class ActivityWifiConnectResultBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val wifiConnectResultTitleBar: CommonTitleBarBinding = include(R.id.wifi_connect_result_title_bar)
    val resultWifiName: TextView = view(R.id.result_wifi_name)
    val resultStatus: TextView = view(R.id.result_status)
    val resultShared: TextView = view(R.id.result_shared)
}

class ActivityWifiConnectResultBindingImpl(component: DataBindingComponent?, root: View) : ActivityWifiConnectResultBinding(component, root)
