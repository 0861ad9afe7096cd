/*
 * Declares a binding for a layout without id-bound views, so only the root is available.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class ActivitySleepBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class ActivitySleepBindingImpl(component: DataBindingComponent?, root: View) : ActivitySleepBinding(component, root)
