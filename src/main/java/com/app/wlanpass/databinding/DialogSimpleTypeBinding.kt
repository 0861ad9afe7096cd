/*
 * Declares a binding whose layout has no id-bound views, so only the root is available.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class DialogSimpleTypeBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class DialogSimpleTypeBindingImpl(component: DataBindingComponent?, root: View) : DialogSimpleTypeBinding(component, root)
