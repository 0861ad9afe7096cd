/*
 * Declares a binding for a layout with no id-bound views, so callers see only the root.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class ActivityPowerBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class ActivityPowerBindingImpl(component: DataBindingComponent?, root: View) : ActivityPowerBinding(component, root)
