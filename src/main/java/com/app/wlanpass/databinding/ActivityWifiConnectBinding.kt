/*
 * Binds a connect layout with a title bar include, the network name and status texts, and two step
 * rows. The rows are separate WifiProcessItemBinding instances, each looked up once from its own
 * include id.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R
import com.yzytmac.commonlib.databinding.CommonTitleBarBinding

abstract class ActivityWifiConnectBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val activityWifiConnectTitleBar: CommonTitleBarBinding = include(R.id.activity_wifi_connect_title_bar)
    val wifiName: TextView = view(R.id.wifi_name)
    val wifiStatus: TextView = view(R.id.wifi_status)
    /**
     * Both step rows share the WifiProcessItemBinding type, so each row's inner views are reached
     * through its own field.
     */
    val wifiEstablishConnect: WifiProcessItemBinding = include(R.id.wifi_establish_connect)
    val wifiAssignDoor: WifiProcessItemBinding = include(R.id.wifi_assign_door)
}

class ActivityWifiConnectBindingImpl(component: DataBindingComponent?, root: View) : ActivityWifiConnectBinding(component, root)
