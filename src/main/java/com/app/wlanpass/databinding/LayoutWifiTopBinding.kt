/*
 * Holds the Wi-Fi list header's views, a frame, a layout and nine texts named a to k, all found by
 * id at construction. WifiFragment passes this binding to the first-stage guide.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R

abstract class LayoutWifiTopBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val a: FrameLayout = view(R.id.a)
    val b: TextView = view(R.id.b)
    val c: LinearLayout = view(R.id.c)
    val d: TextView = view(R.id.d)
    val e: TextView = view(R.id.e)
    val f: TextView = view(R.id.f)
    val g: TextView = view(R.id.g)
    val h: TextView = view(R.id.h)
    val i: TextView = view(R.id.i)
    val j: TextView = view(R.id.j)
    val k: TextView = view(R.id.k)
}

class LayoutWifiTopBindingImpl(component: DataBindingComponent?, root: View) : LayoutWifiTopBinding(component, root)
