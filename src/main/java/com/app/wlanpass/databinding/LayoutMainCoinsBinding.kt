/*
 * A binding with no view fields and no variables; only its root view is held.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class LayoutMainCoinsBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class LayoutMainCoinsBindingImpl(component: DataBindingComponent?, root: View) : LayoutMainCoinsBinding(component, root)
