/*
 * A binding with no view fields and no variables; it only wraps its root view.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class ItemDailyAcSignBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class ItemDailyAcSignBindingImpl(component: DataBindingComponent?, root: View) : ItemDailyAcSignBinding(component, root)
