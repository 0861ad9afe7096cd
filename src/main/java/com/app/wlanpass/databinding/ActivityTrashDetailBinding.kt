/*
 * Declares a binding for a layout that exposes no id-bound views, so only its root is available.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class ActivityTrashDetailBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class ActivityTrashDetailBindingImpl(component: DataBindingComponent?, root: View) : ActivityTrashDetailBinding(component, root)
