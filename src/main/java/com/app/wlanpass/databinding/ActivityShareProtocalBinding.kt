/*
 * Binds a layout whose only id-bound view is a title bar include, reached through
 * activityTitleBar. The rest of the layout is not exposed here.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R
import com.yzytmac.commonlib.databinding.CommonTitleBarBinding

abstract class ActivityShareProtocalBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val activityTitleBar: CommonTitleBarBinding = include(R.id.activity_title_bar)
}

class ActivityShareProtocalBindingImpl(component: DataBindingComponent?, root: View) : ActivityShareProtocalBinding(component, root)
