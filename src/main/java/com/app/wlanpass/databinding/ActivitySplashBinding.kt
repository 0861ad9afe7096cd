/*
 * Declares a binding with no view fields, so callers can use only its root view.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class ActivitySplashBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class ActivitySplashBindingImpl(component: DataBindingComponent?, root: View) : ActivitySplashBinding(component, root)
