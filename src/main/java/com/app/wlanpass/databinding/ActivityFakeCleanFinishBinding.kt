/*
 * Binding with no fields or variables. Only root reaches its views, and the 0 means no observable
 * fields are tracked.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class ActivityFakeCleanFinishBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class ActivityFakeCleanFinishBindingImpl(component: DataBindingComponent?, root: View) : ActivityFakeCleanFinishBinding(component, root)
