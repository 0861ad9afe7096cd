/*
 * Binding with no view fields or variables. Code reaches its views only through root, and 0 means
 * no observed fields.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class ActivityAppManagerBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class ActivityAppManagerBindingImpl(component: DataBindingComponent?, root: View) : ActivityAppManagerBinding(component, root)
