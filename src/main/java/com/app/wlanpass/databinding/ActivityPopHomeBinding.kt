/*
 * Declares a binding with no view fields, so the owning code can reach only its root view.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class ActivityPopHomeBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class ActivityPopHomeBindingImpl(component: DataBindingComponent?, root: View) : ActivityPopHomeBinding(component, root)
