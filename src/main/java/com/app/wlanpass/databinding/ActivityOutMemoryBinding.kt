/*
 * Binds a layout with three text views for close, percent and clean. There are no variables, so
 * every text and click handler is set by the code that owns this binding.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R

abstract class ActivityOutMemoryBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val outMemoryClose: TextView = view(R.id.out_memory_close)
    val outMemoryPercent: TextView = view(R.id.out_memory_percent)
    val outMemoryClean: TextView = view(R.id.out_memory_clean)
}

class ActivityOutMemoryBindingImpl(component: DataBindingComponent?, root: View) : ActivityOutMemoryBinding(component, root)
