// Stand-in for the binding that commonlib's data-binding build generates for its layout common_item.
package com.yzytmac.commonlib.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.yzytmac.R

abstract class CommonItemBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val itemIcon: ImageView = view(R.id.item_icon)
    val itemTitle: TextView = view(R.id.item_title)
}

class CommonItemBindingImpl(component: DataBindingComponent?, root: View) : CommonItemBinding(component, root)
