/*
 * Declares a binding with no id-bound views, so the owning code can reach only its root.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class ActivityShareBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class ActivityShareBindingImpl(component: DataBindingComponent?, root: View) : ActivityShareBinding(component, root)
