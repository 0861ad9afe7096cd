/*
 * Declares a binding with no view fields, so only the root view is reachable.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class ActivityTimeBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class ActivityTimeBindingImpl(component: DataBindingComponent?, root: View) : ActivityTimeBinding(component, root)
