/*
 * Holds the Wi-Fi tab's views: the coin total text and the network list, which WifiFragment fills
 * with its own adapter and layout manager.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.smilingwifi.android.R

/**
 * The zero passed up is the count of observed data fields, so no data change ever triggers a
 * rebind of these views.
 */
abstract class FragmentWifiBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val wifiCoin: TextView = view(R.id.wifi_coin)
    val wifiList: RecyclerView = view(R.id.wifi_list)
}

class FragmentWifiBindingImpl(component: DataBindingComponent?, root: View) : FragmentWifiBinding(component, root)
