/*
 * Binds a settings layout made of two includes from the common library: a title bar, and one
 * CommonItemBinding row for feedback. The row's own views are reached through feedBack.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R
import com.yzytmac.commonlib.databinding.CommonItemBinding
import com.yzytmac.commonlib.databinding.CommonTitleBarBinding

abstract class ActivitySettingBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val activityAboutTitleBar: CommonTitleBarBinding = include(R.id.activity_about_title_bar)
    val feedBack: CommonItemBinding = include(R.id.feed_back)
}

class ActivitySettingBindingImpl(component: DataBindingComponent?, root: View) : ActivitySettingBinding(component, root)
