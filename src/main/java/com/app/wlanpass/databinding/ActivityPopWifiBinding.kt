/*
 * Declares a binding whose layout has no id-bound views, so only the root is exposed.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class ActivityPopWifiBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class ActivityPopWifiBindingImpl(component: DataBindingComponent?, root: View) : ActivityPopWifiBinding(component, root)
