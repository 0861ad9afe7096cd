/*
 * A binding with no view fields and no variables; all it carries is the root view.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class ItemDailySignBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class ItemDailySignBindingImpl(component: DataBindingComponent?, root: View) : ItemDailySignBinding(component, root)
