package com.app.wlanpass.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R

abstract class MainTabLayoutBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val icon: ImageView = view(R.id.icon)
    val title: TextView = view(R.id.title)
}

class MainTabLayoutBindingImpl(component: DataBindingComponent?, root: View) : MainTabLayoutBinding(component, root)
