/*
 * Gives typed access to one layout's views: a shared title bar include, an image, a main text and
 * an ad frame. Each field is looked up by resource id only once, while the binding is built, and
 * is never reassigned afterwards.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R
import com.yzytmac.commonlib.databinding.CommonTitleBarBinding

/**
 * The 0 passed up is ViewDataBinding's local field count, so this binding registers no observable
 * fields and has nothing to refresh on its own.
 */
abstract class ActivityFindDevicesBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val titleBar: CommonTitleBarBinding = include(R.id.title_bar)
    val roundIv: ImageView = view(R.id.round_iv)
    val mainTv: TextView = view(R.id.main_tv)
    val adContainer: FrameLayout = view(R.id.ad_container)
}

class ActivityFindDevicesBindingImpl(component: DataBindingComponent?, root: View) : ActivityFindDevicesBinding(component, root)
