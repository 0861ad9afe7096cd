/*
 * Binding with no view fields or variables. Its views are reached only through root, and no
 * observable fields are tracked.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class ActivityFakeCleaningBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class ActivityFakeCleaningBindingImpl(component: DataBindingComponent?, root: View) : ActivityFakeCleaningBinding(component, root)
