/*
 * Binds a detail layout that has a title bar include and one LinearLayout container. Both are
 * resolved by id once, at construction.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R
import com.yzytmac.commonlib.databinding.CommonTitleBarBinding

abstract class ActivityWifiDetailBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val wifiDetailTitleBar: CommonTitleBarBinding = include(R.id.wifi_detail_title_bar)
    /**
     * This is a plain LinearLayout, not a list widget, so every row it shows is a child view that
     * stays in memory, with no recycling.
     */
    val wifiDetailList: LinearLayout = view(R.id.wifi_detail_list)
}

class ActivityWifiDetailBindingImpl(component: DataBindingComponent?, root: View) : ActivityWifiDetailBinding(component, root)
