/*
 * A binding with no view fields and no variables, wrapping only its root view.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class LayoutCommonTopBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class LayoutCommonTopBindingImpl(component: DataBindingComponent?, root: View) : LayoutCommonTopBinding(component, root)
