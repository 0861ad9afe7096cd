/*
 * Holds the speed gauge's views: a frame image, the WifiSpeedProgressView, a pointer image, an
 * award image and a scan state text, each found by id when the binding is built.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.app.wlanpass.view.WifiSpeedProgressView
import com.smilingwifi.android.R

abstract class WifiNetworkInstrumentBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val instrumentFrame: ImageView = view(R.id.instrument_frame)
    val wifiSpeedProgress: WifiSpeedProgressView = view(R.id.wifi_speed_progress)
    val ivPointer: ImageView = view(R.id.iv_pointer)
    val ivAward: ImageView = view(R.id.iv_award)
    val networkSpeedScanState: TextView = view(R.id.network_speed_scan_state)
}

class WifiNetworkInstrumentBindingImpl(component: DataBindingComponent?, root: View) : WifiNetworkInstrumentBinding(component, root)
