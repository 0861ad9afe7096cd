/*
 * Declares a binding whose layout has no id-bound views, so only the root is exposed.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class ActivityTempDownBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class ActivityTempDownBindingImpl(component: DataBindingComponent?, root: View) : ActivityTempDownBinding(component, root)
