/*
 * Binds a layout whose only id-bound view is its title bar include, reached through
 * wifiSpeedUpTitleBar.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R
import com.yzytmac.commonlib.databinding.CommonTitleBarBinding

abstract class ActivityWifiSpeedUpBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val wifiSpeedUpTitleBar: CommonTitleBarBinding = include(R.id.wifi_speed_up_title_bar)
}

class ActivityWifiSpeedUpBindingImpl(component: DataBindingComponent?, root: View) : ActivityWifiSpeedUpBinding(component, root)
