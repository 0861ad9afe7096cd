/*
 * Declares a binding whose layout exposes no id-bound views, so only the root view is reachable
 * through it.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class ActivityLowPowerBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class ActivityLowPowerBindingImpl(component: DataBindingComponent?, root: View) : ActivityLowPowerBinding(component, root)
