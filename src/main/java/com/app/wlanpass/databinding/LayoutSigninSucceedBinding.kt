/*
 * A binding with no view fields and no variables; it wraps only its root view.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class LayoutSigninSucceedBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class LayoutSigninSucceedBindingImpl(component: DataBindingComponent?, root: View) : LayoutSigninSucceedBinding(component, root)
