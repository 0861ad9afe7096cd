/*
 * Declares a binding for a layout with no id-bound views, so only the root is exposed.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class ActivityRiceBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class ActivityRiceBindingImpl(component: DataBindingComponent?, root: View) : ActivityRiceBinding(component, root)
