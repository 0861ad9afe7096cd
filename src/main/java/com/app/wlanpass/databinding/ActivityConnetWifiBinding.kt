/*
 * Binding with no fields or variables. Views are reachable only through root, and the 0 tracks no
 * observable fields.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class ActivityConnetWifiBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class ActivityConnetWifiBindingImpl(component: DataBindingComponent?, root: View) : ActivityConnetWifiBinding(component, root)
