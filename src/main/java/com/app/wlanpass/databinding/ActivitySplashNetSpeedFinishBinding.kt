/*
 * Binds a result layout with a title bar include, a rect text, a hand image and an ad frame. Each
 * is resolved by id once, at construction.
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

abstract class ActivitySplashNetSpeedFinishBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    /**
     * The include id is the same one that ActivityWifiConnectBinding and
     * ActivitySplashNetSpeedBinding use; each binding still resolves it inside its own root.
     */
    val activityWifiConnectTitleBar: CommonTitleBarBinding = include(R.id.activity_wifi_connect_title_bar)
    val rect: TextView = view(R.id.rect)
    val hand: ImageView = view(R.id.hand)
    val adContainer: FrameLayout = view(R.id.ad_container)
}

class ActivitySplashNetSpeedFinishBindingImpl(component: DataBindingComponent?, root: View) : ActivitySplashNetSpeedFinishBinding(component, root)
