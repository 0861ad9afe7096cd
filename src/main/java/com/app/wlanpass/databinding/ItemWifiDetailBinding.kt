/*
 * Holds a title and value text pair for one detail row, both found by id at construction, with no
 * bound variable.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R

abstract class ItemWifiDetailBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val wifiDetailTitle: TextView = view(R.id.wifi_detail_title)
    val wifiDetailValue: TextView = view(R.id.wifi_detail_value)
}

class ItemWifiDetailBindingImpl(component: DataBindingComponent?, root: View) : ItemWifiDetailBinding(component, root)
