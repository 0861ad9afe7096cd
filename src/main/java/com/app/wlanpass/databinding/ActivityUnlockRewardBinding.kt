/*
 * Declares a binding with no view fields or variables, so the owning code can reach only its root.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class ActivityUnlockRewardBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class ActivityUnlockRewardBindingImpl(component: DataBindingComponent?, root: View) : ActivityUnlockRewardBinding(component, root)
