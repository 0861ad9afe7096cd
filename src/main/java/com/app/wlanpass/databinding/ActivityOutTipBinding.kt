/*
 * Declares a binding for a layout with no id-bound views, so only the root can be reached.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class ActivityOutTipBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class ActivityOutTipBindingImpl(component: DataBindingComponent?, root: View) : ActivityOutTipBinding(component, root)
