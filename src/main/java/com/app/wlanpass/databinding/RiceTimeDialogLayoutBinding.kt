/*
 * A binding with no view fields and no variables; it carries only its root view.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class RiceTimeDialogLayoutBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class RiceTimeDialogLayoutBindingImpl(component: DataBindingComponent?, root: View) : RiceTimeDialogLayoutBinding(component, root)
