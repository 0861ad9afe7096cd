/*
 * Binding for the devices screen: a title bar, the device count text, the devices RecyclerView and
 * an ad_container, each resolved by id when constructed.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.smilingwifi.android.R
import com.yzytmac.commonlib.databinding.CommonTitleBarBinding

abstract class ActivityDevicesBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val titleBar: CommonTitleBarBinding = include(R.id.title_bar)
    val deviceSum: TextView = view(R.id.device_sum)
    /**
     * Only the view is exposed; its adapter and layout manager must be set by the screen's own
     * code.
     */
    val devicesRycView: RecyclerView = view(R.id.devices_ryc_view)
    val adContainer: FrameLayout = view(R.id.ad_container)
}

class ActivityDevicesBindingImpl(component: DataBindingComponent?, root: View) : ActivityDevicesBinding(component, root)
