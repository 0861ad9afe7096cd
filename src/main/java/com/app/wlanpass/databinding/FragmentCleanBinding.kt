/*
 * Binds three text views used as the scan, image and wechat entries. Every click and label is set
 * by the fragment that owns this binding.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R

abstract class FragmentCleanBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val cleanScan: TextView = view(R.id.clean_scan)
    val cleanImage: TextView = view(R.id.clean_image)
    val cleanWechat: TextView = view(R.id.clean_wechat)
}

class FragmentCleanBindingImpl(component: DataBindingComponent?, root: View) : FragmentCleanBinding(component, root)
