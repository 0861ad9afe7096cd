/*
 * Declares a binding with no view fields or variables, so callers can reach only its root view.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class DialogRefreshLayoutBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class DialogRefreshLayoutBindingImpl(component: DataBindingComponent?, root: View) : DialogRefreshLayoutBinding(component, root)
