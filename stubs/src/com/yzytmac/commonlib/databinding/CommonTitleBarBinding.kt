// Stand-in for the binding that commonlib's data-binding build generates for its layout common_title_bar.
package com.yzytmac.commonlib.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.yzytmac.R

abstract class CommonTitleBarBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val titleBarBack: ImageView = view(R.id.title_bar_back)
    val titleBarTitle: TextView = view(R.id.title_bar_title)
}

class CommonTitleBarBindingImpl(component: DataBindingComponent?, root: View) : CommonTitleBarBinding(component, root)
