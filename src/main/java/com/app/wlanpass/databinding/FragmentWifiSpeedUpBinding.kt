/*
 * Holds the speed-up screen's views: a circle icon, the network name text and three step rows,
 * each row being a WifiProcessItemBinding of its own found through include.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R

abstract class FragmentWifiSpeedUpBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val speedIconCircle: ImageView = view(R.id.speed_icon_circle)
    val wifiName: TextView = view(R.id.wifi_name)
    /**
     * Each included row is a separate binding, so the three rows' titles, subtitles and icons are
     * set independently of one another.
     */
    val speedCleanMemory: WifiProcessItemBinding = include(R.id.speed_clean_memory)
    val speedSignalEnhance: WifiProcessItemBinding = include(R.id.speed_signal_enhance)
    val speedIntelligent: WifiProcessItemBinding = include(R.id.speed_intelligent)
}

class FragmentWifiSpeedUpBindingImpl(component: DataBindingComponent?, root: View) : FragmentWifiSpeedUpBinding(component, root)
