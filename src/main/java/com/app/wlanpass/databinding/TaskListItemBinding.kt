/*
 * A binding with no view fields and no variables, wrapping only its root.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class TaskListItemBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class TaskListItemBindingImpl(component: DataBindingComponent?, root: View) : TaskListItemBinding(component, root)
