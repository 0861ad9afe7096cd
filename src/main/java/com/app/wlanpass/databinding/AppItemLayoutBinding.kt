/*
 * Declares a binding for a layout without id-bound views, so only the root can be reached.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class AppItemLayoutBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class AppItemLayoutBindingImpl(component: DataBindingComponent?, root: View) : AppItemLayoutBinding(component, root)
