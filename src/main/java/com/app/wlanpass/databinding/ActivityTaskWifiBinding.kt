/*
 * Binds a layout's title bar include, one action button and a frame for ads. All three are looked
 * up by id once, when the binding is built.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R
import com.yzytmac.commonlib.databinding.CommonTitleBarBinding

abstract class ActivityTaskWifiBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val taskWifiTitleBar: CommonTitleBarBinding = include(R.id.task_wifi_title_bar)
    /**
     * This is a real Button here, unlike the TextView action controls in the other bindings, so
     * Button styling and state apply to it.
     */
    val taskWifiButton: Button = view(R.id.task_wifi_button)
    val wifiAdContainer: FrameLayout = view(R.id.wifi_ad_container)
}

class ActivityTaskWifiBindingImpl(component: DataBindingComponent?, root: View) : ActivityTaskWifiBinding(component, root)
