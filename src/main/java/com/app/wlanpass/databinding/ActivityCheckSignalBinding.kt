/*
 * Binding for the signal check screen. It exposes a title bar, the network name, a
 * CircleProgressView, the middlePoiter image, the progress text and an ad_container. Each field is
 * resolved by id once, when the binding is constructed.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.app.wlanpass.view.CircleProgressView
import com.smilingwifi.android.R
import com.yzytmac.commonlib.databinding.CommonTitleBarBinding

abstract class ActivityCheckSignalBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val titleBar: CommonTitleBarBinding = include(R.id.title_bar)
    val wifiName: TextView = view(R.id.wifi_name)
    /**
     * This field is typed as the app's CircleProgressView, so the layout must hold that class at
     * this id.
     */
    val progressView: CircleProgressView = view(R.id.progress_view)
    val middlePoiter: ImageView = view(R.id.middle_poiter)
    val processText: TextView = view(R.id.process_text)
    val adContainer: FrameLayout = view(R.id.ad_container)
}

class ActivityCheckSignalBindingImpl(component: DataBindingComponent?, root: View) : ActivityCheckSignalBinding(component, root)
