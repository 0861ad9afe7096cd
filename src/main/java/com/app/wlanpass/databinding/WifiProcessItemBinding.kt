/*
 * Holds one step row: a main title, a subtitle and a status icon. FragmentWifiSpeedUpBinding
 * includes three of these rows, one for each step.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R

abstract class WifiProcessItemBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val wifiStatusMaintitle: TextView = view(R.id.wifi_status_maintitle)
    val wifiStatusItemSubtitle: TextView = view(R.id.wifi_status_item_subtitle)
    val wifiStatusIcon: ImageView = view(R.id.wifi_status_icon)
}

class WifiProcessItemBindingImpl(component: DataBindingComponent?, root: View) : WifiProcessItemBinding(component, root)
