/*
 * Declares a binding with no view fields, so callers see only its root view.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class AppItemLayout2Binding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class AppItemLayout2BindingImpl(component: DataBindingComponent?, root: View) : AppItemLayout2Binding(component, root)
