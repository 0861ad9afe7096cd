/*
 * Declares a binding with no view fields, so the owning code can reach only its root.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class FragmentNewsBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class FragmentNewsBindingImpl(component: DataBindingComponent?, root: View) : FragmentNewsBinding(component, root)
