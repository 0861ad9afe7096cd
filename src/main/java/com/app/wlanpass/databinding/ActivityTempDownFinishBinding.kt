/*
 * Declares a binding for a layout without id-bound views, so callers can reach only its root.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class ActivityTempDownFinishBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class ActivityTempDownFinishBindingImpl(component: DataBindingComponent?, root: View) : ActivityTempDownFinishBinding(component, root)
