/*
 * Binds a check screen: a title bar include, an icon with its tips text, a progress text, a speed
 * tips text and three status rows. The three rows are separate CheckProcessItemBinding instances,
 * each looked up once from its own include id.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R
import com.yzytmac.commonlib.databinding.CommonTitleBarBinding

abstract class ActivitySplashNetSpeedBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val activityWifiConnectTitleBar: CommonTitleBarBinding = include(R.id.activity_wifi_connect_title_bar)
    val icon: ImageView = view(R.id.icon)
    val iconTips: TextView = view(R.id.icon_tips)
    val checkingProgress: TextView = view(R.id.checking_progress)
    val speedTips: TextView = view(R.id.speed_tips)
    /**
     * Because all three rows share one type, the right row has to be picked by field; for example,
     * connectWifiStatus.checkIcon and dnsNormal.checkIcon are different views.
     */
    val connectWifiStatus: CheckProcessItemBinding = include(R.id.connect_wifi_status)
    val netWork: CheckProcessItemBinding = include(R.id.net_work)
    val dnsNormal: CheckProcessItemBinding = include(R.id.dns_normal)
}

class ActivitySplashNetSpeedBindingImpl(component: DataBindingComponent?, root: View) : ActivitySplashNetSpeedBinding(component, root)
