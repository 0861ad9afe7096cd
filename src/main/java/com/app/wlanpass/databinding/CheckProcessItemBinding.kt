/*
 * Binds the single check icon of a row layout. That layout is included several times by
 * ActivitySplashNetSpeedBinding, and each include gets its own instance of this binding.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R

abstract class CheckProcessItemBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val checkIcon: ImageView = view(R.id.check_icon)
}

class CheckProcessItemBindingImpl(component: DataBindingComponent?, root: View) : CheckProcessItemBinding(component, root)
