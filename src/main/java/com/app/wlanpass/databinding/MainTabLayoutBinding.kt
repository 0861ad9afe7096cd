/*
 * A binding with no view fields and no variables; it only wraps the root view.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class MainTabLayoutBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class MainTabLayoutBindingImpl(component: DataBindingComponent?, root: View) : MainTabLayoutBinding(component, root)
