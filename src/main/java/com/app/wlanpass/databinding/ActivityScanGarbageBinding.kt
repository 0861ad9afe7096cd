/*
 * Binds a scan screen's title bar include, the size and groups texts and an action control. All of
 * them are resolved by id once, when the binding is built.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R
import com.yzytmac.commonlib.databinding.CommonTitleBarBinding

abstract class ActivityScanGarbageBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val scanGarbageTitleBar: CommonTitleBarBinding = include(R.id.scan_garbage_title_bar)
    val scanGarbageSize: TextView = view(R.id.scan_garbage_size)
    val scanGarbageGroups: TextView = view(R.id.scan_garbage_groups)
    /**
     * The action control is typed as a TextView, not a Button, so only TextView members are
     * available on it.
     */
    val scanGarbageButton: TextView = view(R.id.scan_garbage_button)
}

class ActivityScanGarbageBindingImpl(component: DataBindingComponent?, root: View) : ActivityScanGarbageBinding(component, root)
