/*
 * A binding with no view fields and no variables, holding just its root view.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class LayoutWifiWaitBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class LayoutWifiWaitBindingImpl(component: DataBindingComponent?, root: View) : LayoutWifiWaitBinding(component, root)
