/*
 * Declares a binding that has no view fields or variables, so only the root view is reachable.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class ActivityPowerRewardBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class ActivityPowerRewardBindingImpl(component: DataBindingComponent?, root: View) : ActivityPowerRewardBinding(component, root)
