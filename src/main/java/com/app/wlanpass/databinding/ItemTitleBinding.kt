/*
 * Holds one row layout's single text view a, found by id when the binding is constructed; no data
 * variable is bound.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R

abstract class ItemTitleBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val a: TextView = view(R.id.a)
}

class ItemTitleBindingImpl(component: DataBindingComponent?, root: View) : ItemTitleBinding(component, root)
