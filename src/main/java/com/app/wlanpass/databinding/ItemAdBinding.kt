/*
 * Holds one list row's single frame view a, found by id when the binding is built; this row binds
 * no data variable.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R

abstract class ItemAdBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val a: FrameLayout = view(R.id.a)
}

class ItemAdBindingImpl(component: DataBindingComponent?, root: View) : ItemAdBinding(component, root)
