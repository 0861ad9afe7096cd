/*
 * Declares a binding for a dialog layout with no id-bound views, so only the root is exposed.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class DialogOptimizeBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class DialogOptimizeBindingImpl(component: DataBindingComponent?, root: View) : DialogOptimizeBinding(component, root)
