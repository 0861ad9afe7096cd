/*
 * Declares a binding whose layout has no id-bound views, so only the root is exposed.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class ActivityUnLockBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class ActivityUnLockBindingImpl(component: DataBindingComponent?, root: View) : ActivityUnLockBinding(component, root)
