/*
 * Binding for the check result screen: a title bar, an icon text, a reward button and the
 * ad_container FrameLayout, each resolved by id when constructed.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R
import com.yzytmac.commonlib.databinding.CommonTitleBarBinding

abstract class ActivityCheckResultBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val activityWifiConnectTitleBar: CommonTitleBarBinding = include(R.id.activity_wifi_connect_title_bar)
    val icon: TextView = view(R.id.icon)
    val videoRewardBtn: TextView = view(R.id.video_reward_btn)
    /**
     * A FrameLayout, so any child placed in it stacks at the top-left unless that child sets its
     * own gravity.
     */
    val adContainer: FrameLayout = view(R.id.ad_container)
}

class ActivityCheckResultBindingImpl(component: DataBindingComponent?, root: View) : ActivityCheckResultBinding(component, root)
