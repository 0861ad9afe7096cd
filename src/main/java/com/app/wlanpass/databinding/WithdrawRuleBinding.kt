/*
 * A binding with no view fields and no variables; it holds only the root view.
 */
package com.app.wlanpass.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

abstract class WithdrawRuleBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)

class WithdrawRuleBindingImpl(component: DataBindingComponent?, root: View) : WithdrawRuleBinding(component, root)
