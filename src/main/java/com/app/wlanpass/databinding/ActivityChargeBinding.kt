/*
 * Binding with no fields or variables of its own. Views are reachable only via root, and 0
 * observed fields.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class ActivityChargeBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class ActivityChargeBindingImpl(component: DataBindingComponent?, root: View) : ActivityChargeBinding(component, root)
