/*
 * Binding with no fields or variables of its own. Only root gives access to its views, and no
 * observable fields are tracked.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class ActivityFakeSavePowerBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class ActivityFakeSavePowerBindingImpl(component: DataBindingComponent?, root: View) : ActivityFakeSavePowerBinding(component, root)
