/*
 * Holds the speed-up finish screen's views: two ratio texts and an empty frame container, each
 * found by its id while the binding is being constructed.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R

abstract class FragmentWifiSpeedFinishBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val speedFinishRatio: TextView = view(R.id.speed_finish_ratio)
    val speedFinishHintRatio: TextView = view(R.id.speed_finish_hint_ratio)
    /**
     * The binding itself places nothing in this frame; any content is added by whoever holds the
     * binding.
     */
    val adContainer: FrameLayout = view(R.id.ad_container)
}

class FragmentWifiSpeedFinishBindingImpl(component: DataBindingComponent?, root: View) : FragmentWifiSpeedFinishBinding(component, root)
