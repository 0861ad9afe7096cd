/*
 * Binding with no fields or variables. Views are reached only through root, and no observable
 * fields are tracked.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class ActivityAppinfoBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class ActivityAppinfoBindingImpl(component: DataBindingComponent?, root: View) : ActivityAppinfoBinding(component, root)
