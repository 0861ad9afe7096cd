/*
 * Binding for the protection-check screen: a title bar, a CheckingProgressView, an icon text and
 * six included check-step rows. All six rows share the CheckProcessItemBinding type, so one row
 * layout and the same code serve every step. Every field is resolved once, when the binding is
 * constructed.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.app.wlanpass.view.CheckingProgressView
import com.smilingwifi.android.R
import com.yzytmac.commonlib.databinding.CommonTitleBarBinding

abstract class ActivityCheckProtectBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val activityWifiConnectTitleBar: CommonTitleBarBinding = include(R.id.activity_wifi_connect_title_bar)
    val checkingProgress: CheckingProgressView = view(R.id.checking_progress)
    /**
     * icon is a TextView, so anything shown there is text or a compound drawable, not an image
     * source.
     */
    val icon: TextView = view(R.id.icon)
    /**
     * The step rows are separate fields, so code picks a step by name; there is no indexed list of
     * them.
     */
    val connectWifiStatus: CheckProcessItemBinding = include(R.id.connect_wifi_status)
    val netWork: CheckProcessItemBinding = include(R.id.net_work)
    val dnsNormal: CheckProcessItemBinding = include(R.id.dns_normal)
    val checkFakeWifi: CheckProcessItemBinding = include(R.id.check_fake_wifi)
    val checkEncrypt: CheckProcessItemBinding = include(R.id.check_encrypt)
    val checkWps: CheckProcessItemBinding = include(R.id.check_wps)
}

class ActivityCheckProtectBindingImpl(component: DataBindingComponent?, root: View) : ActivityCheckProtectBinding(component, root)
