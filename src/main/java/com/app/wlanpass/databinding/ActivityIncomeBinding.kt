/*
 * Binds a layout's title bar include and the two text views for the money and coin amounts. It has
 * no variables or bind logic, so the owning screen writes both texts itself.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R
import com.yzytmac.commonlib.databinding.CommonTitleBarBinding

abstract class ActivityIncomeBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val incomeTitleBar: CommonTitleBarBinding = include(R.id.income_title_bar)
    val incomeMoney: TextView = view(R.id.income_money)
    val incomeCoin: TextView = view(R.id.income_coin)
}

class ActivityIncomeBindingImpl(component: DataBindingComponent?, root: View) : ActivityIncomeBinding(component, root)
